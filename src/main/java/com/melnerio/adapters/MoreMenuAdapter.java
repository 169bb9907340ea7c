/*
 * Drives the "more" menu list from MoreMenuClass entries, where every row inflates one layout
 * holding both a header block and an item block. Binding picks the block by type: "header" rows
 * show only an optional group title, while other rows show text, an icon, a count badge and an
 * optional divider. Taps flow from each holder into itemClick, which refuses entries other than
 * "log_out" and "settings" while offline and otherwise dispatches by type to the settings screen,
 * an external browser, an in-app web view or the logout confirmation. The list is fixed at
 * construction and must be non-null.
 */
package com.melnerio.adapters;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.melnerio.Dagger.DaggerBuilder;
import com.melnerio.managers.ManageUI;
import com.melnerio.model.MoreMenuClass;
import com.melnerio.tools.Connectivity;
import com.melnerio.tools.Useful;
import com.melnerio.ui.Settings;
import com.melnerio.ui.WebPageView;
import com.pingo.ui.R;

import java.util.ArrayList;

import javax.inject.Inject;

public class MoreMenuAdapter extends RecyclerView.Adapter<MoreMenuAdapter.MenuItemHolder> {
    Activity activity;
    private final ArrayList<MoreMenuClass> data;
    private final int layoutResourceId;

    @Inject
    Connectivity connectivity;
    @Inject
    Useful useful;
    @Inject
    ManageUI UIManager;


    public MoreMenuAdapter.MenuItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.more_menu_item, parent, false);

        return new MenuItemHolder(view);

    }



    public void onBindViewHolder(MoreMenuAdapter.MenuItemHolder holder, final int position) {
        MoreMenuClass mmc = data.get(position);
        // getType() must be non-null; any type other than "header" is drawn as a menu item.
        if (mmc.getType().equals("header")) {
            // Header rows always hide the divider, whatever show_divider says.
            holder.dividerView.setVisibility(View.GONE);
            holder.itemContainerRL.setVisibility(View.GONE);
            holder.headerContainerRL.setVisibility(View.VISIBLE);
            if (mmc.getGroup_title() != null) {
                holder.headerTitleTV.setVisibility(View.VISIBLE);
                holder.headerTitleTV.setText(mmc.getGroup_title());
            } else {
                // A null title leaves the header container shown but empty.
                holder.headerTitleTV.setVisibility(View.GONE);
            }

        } else {
            holder.itemContainerRL.setVisibility(View.VISIBLE);
            holder.headerContainerRL.setVisibility(View.GONE);
            holder.textTV.setText(mmc.getText());

            // Only "log_out" gets its own icon; every other item type shows the arrow.
            if (mmc.getType().equals("log_out"))
                holder.iconImg.setImageResource(R.drawable.log_out_mm);
            else
                holder.iconImg.setImageResource(R.drawable.arrow_right);


            // A count of 3 shows "3"; zero or a negative count hides the badge.
            if (mmc.getNotification()>0) {
                holder.notificationTV.setVisibility(View.VISIBLE);
                holder.notificationTV.setText(String.valueOf(mmc.getNotification()));
            } else {
                holder.notificationTV.setVisibility(View.GONE);
            }
            // Every visibility is set in both branches because rows are recycled, and a view left
            // visible by an earlier item would otherwise stay visible.
            if (mmc.isShow_divider()) {
                holder.dividerView.setVisibility(View.VISIBLE);
            } else {
                holder.dividerView.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public int getItemCount() {
        return data.size();
    }



    /**
     * Not static, so the click listener can call the enclosing adapter's itemClick and read its
     * data.
     */
    public class MenuItemHolder extends RecyclerView.ViewHolder {
        View dividerView;
        TextView textTV;
        TextView notificationTV;
        TextView headerTitleTV;
        ImageView iconImg;
        RelativeLayout itemContainerRL;
        RelativeLayout headerContainerRL;


        public MenuItemHolder(View itemView) {
            super(itemView);
            dividerView = itemView.findViewById(R.id.mm_item_divider);
            textTV = itemView.findViewById(R.id.mm_item_text);
            notificationTV = itemView.findViewById(R.id.mm_item_notification);
            headerTitleTV = itemView.findViewById(R.id.mm_header_title);
            iconImg = itemView.findViewById(R.id.mm_item_icon);
            itemContainerRL = itemView.findViewById(R.id.mm_item_container);
            headerContainerRL = itemView.findViewById(R.id.mm_header_container);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens, not when the row was bound, so it
                    // matches the row's current place in data.
                    itemClick(getBindingAdapterPosition());
                }
            });

        }


    }

    public MoreMenuAdapter(Activity activity, int layoutResourceId,  ArrayList<MoreMenuClass> data) {
        super();
        this.layoutResourceId =layoutResourceId;
        this.activity = activity;
        this.data = data;

        // Sets connectivity, useful and UIManager, which itemClick and sendUrlToBrowser rely on.
        DaggerBuilder.getDaggerComponent(activity).inject(this);
    }

    private void sendUrlToBrowser(String url, Activity activity) {

        // Any exception from parsing or starting the view intent, such as no app able to open the
        // link, is recorded in Crashlytics and shown as an alert instead of crashing.
        try {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            activity.startActivity(browserIntent);
        }
        catch (Exception e){
            FirebaseCrashlytics.getInstance().recordException(new Exception("Can't open browser: " + e));
            useful.showAlertDialog(activity, activity.getString(R.string.error_no_play_store));
        }
    }


    private void itemClick(final int position){
        MoreMenuClass mmc = data.get(position);
        // For example, offline with type "browser" or "app" shows the no-internet alert, while
        // "settings" and "log_out" still work offline.
        if  (!connectivity.isConnected(activity) && !mmc.getType().equals("log_out") && !mmc.getType().equals("settings"))
            useful.showAlertDialog(activity, activity.getString(R.string.no_internet_msg));
        else{
            // Types matching no case, such as "header", do nothing here.
            switch (mmc.getType()) {
                case "settings":
                    Intent settings = new Intent(activity, Settings.class);
                    activity.startActivity(settings);
                    break;
                case "browser":
                    sendUrlToBrowser(mmc.getUrl(), activity);
                    break;
                case "app":
                    Intent myIntent = new Intent(activity, WebPageView.class);
                    // The web view receives the URL and the item's text under the keys "url" and
                    // "name".
                    myIntent.putExtra("url", mmc.getUrl());
                    myIntent.putExtra("name", mmc.getText());
                    activity.startActivity(myIntent);
                    break;
                case "log_out":
                    // Only asks for confirmation; the logout itself is handled by ManageUI.
                    UIManager.logOutConfirmation(activity);
                    break;
            }
        }


    }

}
