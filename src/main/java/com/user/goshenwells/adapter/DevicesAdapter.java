/*
 * Lists the user's registered devices by name and lets each one be deleted through the API after a
 * confirmation dialog. The constructor builds an authorised API client from the token of
 * `HomeActivity.user`. Delete clicks go through `deviceDelete`, which shows the host's progress
 * indicator and calls the server. On status 1 it drops the row locally. Any other HTTP code sends
 * the user back to MainActivity.
 */
package com.user.goshenwells.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.user.goshenwells.R;
import com.user.goshenwells.activity.HomeActivity;
import com.user.goshenwells.activity.MainActivity;
import com.user.goshenwells.models.deviceslist.DatumDevice;
import com.user.goshenwells.models.universal.UniversalProp;
import com.user.goshenwells.retrofit.APIClient;
import com.user.goshenwells.retrofit.APIInterface;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DevicesAdapter extends RecyclerView.Adapter<DevicesAdapter.viewholder> {

    Activity activity;
    List<DatumDevice> datum;
    /**
     * `user_id` and `device_id` hold the ids of the most recently confirmed delete.
     */
    private String user_id;
    private String device_id;
    private APIInterface apiInterface;

    public DevicesAdapter(Activity activity, List<DatumDevice> datum) {
        this.activity = activity;
        this.datum = datum;
        // The token is read once, here, so a token that changes later is not seen by this adapter.
        apiInterface = APIClient.getClientWithToken("Bearer "+HomeActivity.user.getToken()).create(APIInterface.class);
    }

    @Override
    public viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.devices_view, parent, false);
        viewholder viewHolder = new viewholder(listItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final viewholder holder, final int position) {
        holder.tvDeviceName.setText(datum.get(position).getDeviceName());

        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
                dialog.setMessage("Do you want to Delete?");
                dialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        // The position is read again when Ok is pressed rather than taken from the
                        // bound `position`, so the row still matches the list if earlier rows were
                        // removed while the dialog was open.
                        user_id=datum.get(holder.getAdapterPosition()).getUserId();
                        device_id=datum.get(holder.getAdapterPosition()).getId();
                        deviceDelete(user_id,device_id,holder.getAdapterPosition());
                    }
                });
                dialog.show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return datum.size();
    }

    public class viewholder extends RecyclerView.ViewHolder{

        TextView tvDelete;
        TextView tvDeviceName;

        public viewholder(View itemView) {
            super(itemView);
            tvDelete=itemView.findViewById(R.id.tvDelete);
            tvDeviceName=itemView.findViewById(R.id.tvDeviceName);
        }
    }
    /**
     * The activity must be a HomeActivity for the progress calls.
     */
    public void deviceDelete(String userId, String deviceId, final int position) {
        ((HomeActivity) activity).showProgress();
        // The device object is captured before the request because `datum` may change before the
        // reply arrives. Removing by object instead of by index stops the wrong row from being
        // dropped.
        DatumDevice device = datum.get(position);
        Call<UniversalProp> call = apiInterface.deleteDevice(userId,deviceId);
        call.enqueue(new Callback<UniversalProp>() {
            @Override
            public void onResponse(Call<UniversalProp> call, Response<UniversalProp> response) {
                ((HomeActivity) activity).hideProgress();

                // Any code other than 200, for example 401 or 500, is handled as leaving the
                // session: it opens MainActivity and closes this screen.
                if(response.code()==200){
                    // A 200 reply only counts as a successful delete when the body's status is 1;
                    // any other status leaves the list unchanged.
                    if (response.body().getStatus()==1){
                        // Removes the device that was at this position when the delete was asked
                        // for, then redraws the whole list.
                        datum.remove(device);
                        notifyDataSetChanged();
                    }else {
                        Toast.makeText(activity, "Unable To Delete", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    // Starting MainActivity before calling `finish()` keeps the app from being
                    // left with no screen.
                    activity.startActivity(new Intent(activity, MainActivity.class));
                    activity.finish();

                }
            }

            // On a network failure the list stays as it was.
            @Override
            public void onFailure(Call<UniversalProp> call, Throwable t) {
                ((HomeActivity) activity).hideProgress();
                Toast.makeText(activity, "Unable To Delete", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
