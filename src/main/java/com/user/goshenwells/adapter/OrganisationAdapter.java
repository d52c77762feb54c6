/*
 * Shows the organisation list from an OrganisationProp and hands the tapped organisation's id back
 * to whichever screen started the host activity. It reuses the category row layout and its
 * `tvCategory` text view, so the two pickers look the same. A tap closes the host activity with
 * `RESULT_OK` and the id under "organisationId".
 */
package com.user.goshenwells.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.user.goshenwells.R;
import com.user.goshenwells.models.organisation.DatumOrganisation;
import com.user.goshenwells.models.organisation.OrganisationProp;

public class OrganisationAdapter extends RecyclerView.Adapter<OrganisationAdapter.RecentViewholder> {
    OrganisationProp organisationProp;
    Activity activity;
    public OrganisationAdapter(OrganisationProp organisationProp, Activity activity) {
        this.organisationProp = organisationProp;
        this.activity=activity;
    }

    @NonNull
    @Override
    public RecentViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the category row layout, so `R.id.tvCategory` must exist in it for the holder
        // below.
        View listItem= LayoutInflater.from(parent.getContext()).inflate(R.layout.category_list_item_layout, parent, false);
        RecentViewholder viewHolder = new RecentViewholder(listItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecentViewholder holder, final int position) {
        // The organisation name goes into the view named for categories, since both adapters share
        // one layout.
        holder.tvCategory.setText(organisationProp.getData().get(position).getOrganisationName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent();
                // The caller reads the result under the key "organisationId", not the category
                // key.
                intent.putExtra("organisationId",organisationProp.getData().get(position).getId());
                activity.setResult(Activity.RESULT_OK,intent);
                activity.finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return organisationProp.getData().size();
    }

    public static class RecentViewholder extends RecyclerView.ViewHolder{
        /**
         * The field keeps the category name because it binds the shared `tvCategory` view.
         */
        TextView tvCategory;
        public RecentViewholder(@NonNull View itemView) {
            super(itemView);
            tvCategory=itemView.findViewById(R.id.tvCategory);
        }
    }

}
