/*
 * Shows a fragment with a list of subscriptions and a list of more-menu entries, and rebuilds
 * either list when a message arrives on its handler. onAttach keeps the context. onCreateView
 * inflates the layout, injects the managers and publishes a handler in the static field so other
 * code can ask for a refresh. showSubscriptions and showMoreMenu each build a fresh adapter from
 * their manager's data. onDestroyView drops pending messages and clears the static handler if it
 * is still this view's one.
 */
package com.melnerio.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnerio.AbstractClasses.DraggableScreen;
import com.melnerio.AbstractClasses.TrackableScreen;
import com.melnerio.Dagger.DaggerBuilder;
import com.melnerio.adapters.MoreMenuAdapter;
import com.melnerio.adapters.SubscriptionsAdapter;
import com.melnerio.gtm.GtmUtils;
import com.melnerio.managers.ManageMoreMenu;
import com.melnerio.managers.ManageSubscriptions;
import com.melnerio.managers.ManageUI;
import com.melnerio.model.MoreMenuClass;
import com.melnerio.model.Subscription;
import com.melnerio.ui.databinding.MoreMenuBinding;

import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;

public class MoreMenu extends Fragment implements Handler.Callback, TrackableScreen, DraggableScreen {
    @Inject
    GtmUtils gtmUtils;
    @Inject
    ManageUI UIManager;
    @Inject
    ManageMoreMenu moreMenuManager;
    @Inject
    ManageSubscriptions subscriptionsManager;
    private MoreMenuBinding binding;
    /**
     * Static so other code can post refresh messages to whichever view was created last; it is
     * null before any view exists and after the last one is destroyed.
     */
    public static Handler handler;
    /**
     * This view's own handler, kept so onDestroyView can tell whether the static field still
     * refers to it.
     */
    private Handler ownHandler;
    ListView subscriptionLV;
    RecyclerView moreMenuLV;
    Activity mActivity;
    Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // The cast throws ClassCastException unless the host is a MainActivity, and onCreateView
        // relies on that cast again for parentContainer.
        mActivity = (MainActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = MoreMenuBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        subscriptionLV = binding.subscriptions;
        moreMenuLV = binding.moreMenuList;

        // Injected fields stay null until this line, so the managers and gtmUtils can be used only
        // after onCreateView has run.
        DaggerBuilder.getDaggerComponent(mContext).inject(this);

        // handler for refreshing the subscriptions list and the more menu
        handler = new Handler(Looper.myLooper(), this);
        ownHandler = handler;

        //OnBoarding
        UIManager.showOnBoardingTips(getActivity(), "more_menu", ((MainActivity) mContext).parentContainer);

        showSubscriptions();
        showMoreMenu();

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (ownHandler != null) {
            ownHandler.removeCallbacksAndMessages(null);
            // Clears the static field only if no newer view has replaced it, for example when a
            // recreated fragment's onCreateView runs before this one's onDestroyView.
            if (handler == ownHandler) handler = null;
            ownHandler = null;
        }
    }

    public void showSubscriptions() {
        if (isDetached()) return;

        Subscription[] subscriptions = subscriptionsManager.getSubscriptions(mContext);
        // A null array leaves the current adapter in place, while an empty array still installs an
        // empty adapter.
        if(subscriptions == null) return;

        ArrayList<Subscription> subscriptionsList = new ArrayList<>(Arrays.asList(subscriptions));
        SubscriptionsAdapter adapter = new SubscriptionsAdapter(mContext, R.layout.subscription_item, subscriptionsList);
        subscriptionLV.setAdapter(adapter);
        UIManager.setDynamicHeight(subscriptionLV);
    }

    public void showMoreMenu() {
        if (isDetached()) return;

        MoreMenuClass[] moreMenuItems = moreMenuManager.getMoreMenu(mContext);
        ArrayList<MoreMenuClass> menuList = moreMenuManager.initializeMoreMenu(moreMenuItems, mContext);

        MoreMenuAdapter moreMenuAdapter = new MoreMenuAdapter(mActivity, R.layout.more_menu_item, menuList);
        moreMenuLV.setAdapter(moreMenuAdapter);
        moreMenuLV.setLayoutManager(new LinearLayoutManager(getActivity()));
        // With nested scrolling off, this list scrolls together with its parent instead of on its
        // own.
        moreMenuLV.setNestedScrollingEnabled(false);
    }

    @Override
    public boolean handleMessage(Message message) {
        // 8 refreshes the subscriptions, 1 the more menu
        if (message.what == 8) {
            showSubscriptions();
        } else if (message.what == ManageMoreMenu.UPDATE_MORE_MENU) {
            showMoreMenu();
        } else return false;
        // Returning false for any other code lets the Handler's own handleMessage deal with it.
        return true;
    }

    @Override
    public void onScreenView() {
        gtmUtils.pushOpenScreenEvent(mContext, "more_menu");
    }

    @Override
    public void onScreenStartDrag() {}
}
