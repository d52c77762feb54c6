/*
 * Shows the category list from a CategoryProp and hands the tapped category's id back to whichever
 * screen started the host activity. Each row's name and id are read from the same `getData()` list
 * at the bound position, and a tap closes the host activity with `RESULT_OK`.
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
import com.user.goshenwells.models.category.CategoryProp;
import com.user.goshenwells.models.category.DatumCategory;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.RecentViewholder> {
    CategoryProp categoryProp;
    Activity activity;
    public CategoryAdapter(CategoryProp categoryProp, Activity activity) {
        this.categoryProp = categoryProp;
        this.activity=activity;
    }

    @NonNull
    @Override
    public RecentViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with `parent` but `false` lets the row take its layout params from the
        // RecyclerView without being attached twice.
        View listItem= LayoutInflater.from(parent.getContext()).inflate(R.layout.category_list_item_layout, parent, false);
        RecentViewholder viewHolder = new RecentViewholder(listItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecentViewholder holder, final int position) {
        holder.tvCategory.setText(categoryProp.getData().get(position).getCategoryName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent();
                // The caller reads the result under the key "categoryId".
                intent.putExtra("categoryId",categoryProp.getData().get(position).getId());
                // The result has to be set before `finish()`, or the caller gets no data back.
                activity.setResult(Activity.RESULT_OK,intent);
                activity.finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the size of `getData()`, so a missing list makes the adapter fail
        // here.
        return categoryProp.getData().size();
    }

    public static class RecentViewholder extends RecyclerView.ViewHolder{
        TextView tvCategory;
        public RecentViewholder(@NonNull View itemView) {
            super(itemView);
            tvCategory=itemView.findViewById(R.id.tvCategory);
        }
    }

}
