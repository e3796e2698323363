/*
 * Renders one mixed list in which each element is either a UnifiedNativeAd or a MenuItem.
 * getItemViewType tells them apart by type, onCreateViewHolder inflates ad_unified or title_layout
 * to match, and onBindViewHolder fills the holder from the element at that position. The list is
 * stored as passed, so the owner's later changes show once it notifies the adapter. Menu-row taps
 * go to the CustomItemClickListner given at construction.
 */
package com.landarix.questions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.List;

/**
 * Shows the book browser's rows: a MenuItem as its description, which reports a tap with its
 * position, and a UnifiedNativeAd in the native ad layout.
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int MENU_ITEM_VIEW_TYPE = 0;
    private static final int UNIFIED_NATIVE_AD_VIEW_TYPE = 1;

    private Context mContext;
    private List<Object> mRecyclerViewItems;
    private CustomItemClickListner clickListner;

    public class MenuItemViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;

        MenuItemViewHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.title_text);
        }
    }

    public RecyclerViewAdapter(Context context, List<Object> recyclerViewItems, CustomItemClickListner clickListner) {
        this.mContext = context;
        this.mRecyclerViewItems = recyclerViewItems;
        this.clickListner = clickListner;
    }

    @Override
    public int getItemViewType(int position) {
        // Anything that is not an ad falls through to the menu type, and onBindViewHolder casts it
        // to MenuItem, so the list may hold only these two kinds.
        if (mRecyclerViewItems.get(position) instanceof UnifiedNativeAd) {
            return UNIFIED_NATIVE_AD_VIEW_TYPE;
        }
        return MENU_ITEM_VIEW_TYPE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (viewType == UNIFIED_NATIVE_AD_VIEW_TYPE) {
            return new UnifiedNativeAdViewHolder(inflater.inflate(R.layout.ad_unified, parent, false));
        }
        View view = inflater.inflate(R.layout.title_layout, parent, false);
        MenuItemViewHolder viewHolder = new MenuItemViewHolder(view);
        // The listener is attached once per created view, because holders are recycled across
        // positions.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than captured at creation, because one
                // holder is rebound to many positions as the list scrolls.
                clickListner.onItemClick(v, viewHolder.getAdapterPosition());
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object item = mRecyclerViewItems.get(position);
        if (item instanceof UnifiedNativeAd) {
            UnifiedNativeAd nativeAd = (UnifiedNativeAd) item;
            // Each cast below expects ad_unified's headline, body and call-to-action views to be
            // registered on the ad view, as a TextView, a TextView and a Button.
            UnifiedNativeAdView adView = ((UnifiedNativeAdViewHolder) holder).getAdView();
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            // Called after the asset views are filled; it registers the ad with the view so the
            // ads SDK can track its impressions and clicks.
            adView.setNativeAd(nativeAd);
        } else {
            ((MenuItemViewHolder) holder).titleText.setText(((MenuItem) item).getDescription());
        }
    }

    @Override
    public int getItemCount() {
        return mRecyclerViewItems.size();
    }
}
