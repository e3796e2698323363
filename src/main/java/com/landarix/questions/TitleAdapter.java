/*
 * Shows a list of FileObject entries as text rows in a RecyclerView and reports taps back through
 * a CustomItemClickListner. The adapter keeps the caller's list itself, so getItemCount and
 * onBindViewHolder read whatever it holds at that moment. The click handler looks up the row
 * position when the tap happens, not when the holder is created.
 */
package com.landarix.questions;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class TitleAdapter extends RecyclerView.Adapter<TitleAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * This is the list object the caller passed in, not a copy. After changing it, the caller must
     * notify the adapter before the rows refresh.
     */
    private ArrayList<FileObject> titileList;
    private CustomItemClickListner clickListner;


    public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView numberText;
            TextView titileText;


        public MyViewHolder(@NonNull View view) {
            super(view);
            titileText = view.findViewById(R.id.title_text);

        }
    }

    public TitleAdapter(Context context, ArrayList<FileObject> titileList, CustomItemClickListner clickListner) {
        this.mContext = context;
        this.titileList = titileList;
        this.clickListner = clickListner;
    }

    @NonNull
    @Override
    public TitleAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = null;
        try {
            view =  LayoutInflater.from(mContext).inflate(R.layout.title_layout, parent, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        MyViewHolder viewHolder = new MyViewHolder(view);
        // The listener is attached once for each created view. Because it asks the holder for its
        // position on every tap, clicks stay correct after the holder is recycled for another row.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListner.onItemClick(v, viewHolder.getPosition());
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull TitleAdapter.MyViewHolder holder, int position) {
        // Background, colour and size are set again on every bind because a recycled holder can
        // still carry a previous row's styling. The colour comes from Constants.getColorCode using
        // the position and the file name, and size 20 is in scaled pixels.
        holder.titileText.setText(titileList.get(position).fileName);
        holder.titileText.setBackgroundColor(Color.WHITE);
        holder.titileText.setTextColor(Constants.getColorCode(position,titileList.get(position).fileName));
        holder.titileText.setTextSize(20);
    }

    @Override
    public int getItemCount() {
        return titileList.size();
    }

}
