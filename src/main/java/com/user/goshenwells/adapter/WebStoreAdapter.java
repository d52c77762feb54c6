/*
 * The list is read from booksProp each time, so getItemCount and binding always see its current
 * data, which must be non-null. The rate and symbol are fixed at construction, and the listener
 * decides what Buy does.
 */
package com.user.goshenwells.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.user.goshenwells.R;
import com.user.goshenwells.models.webstore.BooksProp;
import com.user.goshenwells.models.webstore.DatumWebStore;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Store rows with the price converted from GBP by the given rate. Buy hands the row's position and
 * its price identifier to the listener.
 */
public class WebStoreAdapter extends RecyclerView.Adapter<WebStoreAdapter.WebStoreViewholder> {
    Activity activity;
    BooksProp booksProp;
    /**
     * Multiplier on the GBP price: a price of "4.99" with rate 1.25 and symbol "$" gives 6.2375,
     * which is shown as "$6.24".
     */
    double rate;
    String symbol;
    OnItemClickListener listener;

    public interface OnItemClickListener {
        void onBuyClick(int position, List<String> skuList);
    }

    public WebStoreAdapter(Activity activity, BooksProp booksProp, double rate, String symbol, OnItemClickListener listener) {
        this.activity = activity;
        this.booksProp = booksProp;
        this.rate = rate;
        this.symbol = symbol;
        this.listener = listener;
    }

    @NonNull
    @Override
    public WebStoreViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.webstore_row, parent, false);
        return new WebStoreViewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WebStoreViewholder holder, int position) {
        DatumWebStore book = booksProp.getData().get(position);
        holder.tvBookName.setText(book.getBookName());
        holder.tvAuthor.setText(book.getAuthorName());
        // Locale.UK keeps a dot as the decimal mark. A price string that is not a number throws
        // NumberFormatException during binding.
        holder.tvPrice.setText(String.format(Locale.UK, "%s%.2f", symbol, Double.parseDouble(book.getBookPrice()) * rate));
        // The position is read at click time, not captured at bind time, so a row that has moved
        // reports its current index. The row's price identifier is wrapped in an immutable
        // one-item list.
        holder.btnBuy.setOnClickListener(v -> listener.onBuyClick(holder.getAdapterPosition(),
                Collections.singletonList(booksProp.getData().get(holder.getAdapterPosition()).getPriceIdentifier())));
    }

    @Override
    public int getItemCount() {
        // The row count follows the size of the data list.
        return booksProp.getData().size();
    }

    public static class WebStoreViewholder extends RecyclerView.ViewHolder {
        TextView tvBookName, tvAuthor, tvPrice;
        Button btnBuy;

        public WebStoreViewholder(@NonNull View itemView) {
            super(itemView);
            tvBookName = itemView.findViewById(R.id.tvBookName);
            tvAuthor = itemView.findViewById(R.id.tvAuthor);
            tvPrice = itemView.findViewById(R.id.tvPrice);
            btnBuy = itemView.findViewById(R.id.btnBuy);
        }
    }
}
