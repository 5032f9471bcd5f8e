/*
 * On each view creation it resolves a language id and sends one asynchronous GetNotification
 * request, showing a progress HUD until the reply or failure arrives. A successful reply clears
 * ll_notification_list and adds one row_notification per entry. An empty list, a non-200 body
 * status or an HTTP 404 each make tv_no_notification visible instead. Other HTTP codes only show a
 * message, and a network failure shows the timeout dialog.
 */
package com.rendavik.app.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.GsonBuilder;
import com.rendavik.app.R;
import com.rendavik.app.activities.HomeActivity;
import com.rendavik.app.response.GetNotificationResponse;
import com.rendavik.app.utils.ConfigurationParameter;
import com.rendavik.app.utils.Constants;
import com.rendavik.app.utils.IOSProgress;
import com.rendavik.app.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the notifications of the saved language: title, description and date per row; an empty
 * list shows tv_no_notification.
 */
public class NotificationFragment extends Fragment {

    View rootView;
    private LinearLayout ll_notification_list;
    private TextView tv_no_notification;
    private IOSProgress mProgressHUD;
    private ConfigurationParameter m_config;

    public NotificationFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_notification, container, false);
        m_config = ConfigurationParameter.getInstance();
        HomeActivity.tv_BackLink.setVisibility(View.VISIBLE);

        ll_notification_list = (LinearLayout) rootView.findViewById(R.id.ll_notification_list);
        tv_no_notification = (TextView) rootView.findViewById(R.id.tv_no_notification);

        GetNotification(languageId());
        return rootView;
    }

    /** The language id saved by the language sheet; the current selection when none is saved. */
    private int languageId() {
        String saved = Utils.getStringUserPreference(getActivity(), Constants.LANGUAGE_ID);
        try {
            // Integer.parseInt throws NumberFormatException for null as well as for text like ""
            // or "en", so a missing preference also falls back; for example "3" gives 3.
            return Integer.parseInt(saved);
        } catch (NumberFormatException e) {
            // The fallback is the singleton's current SelectedRadioButton value.
            return m_config.SelectedRadioButton;
        }
    }

    private void showProgressDialog() {
        mProgressHUD = IOSProgress.show(getActivity(), "Please wait...", true, false);
    }

    private void hideProgressDialog() {
        if (mProgressHUD != null && mProgressHUD.isShowing()) {
            mProgressHUD.dismiss();
        }
    }

    private void GetNotification(int langId) {
        showProgressDialog();
        Call<GetNotificationResponse> call = Utils.getWebService(getActivity()).GetNotification(langId);
        Log.e("115 ", ": :" + call.request().url().toString());
        call.enqueue(new Callback<GetNotificationResponse>() {
            @Override
            public void onResponse(Call<GetNotificationResponse> call, Response<GetNotificationResponse> response) {
                Log.e("Notification", "onResponse: " + new GsonBuilder().create().toJson(response.body()));
                Log.e("Notification", "onResponse code: " + response.code());
                // The HUD is hidden before any branch, so it closes whatever the outcome.
                hideProgressDialog();
                if (response.code() == 200) {
                    if (response.body().getStatus() == 200) {
                        // Cleared before filling so a repeated reply does not duplicate rows; in
                        // the empty case the list is left blank.
                        ll_notification_list.removeAllViews();
                        // A null data list is treated the same as an empty one.
                        if (response.body().getData() == null || response.body().getData().isEmpty()) {
                            tv_no_notification.setVisibility(View.VISIBLE);
                            return;
                        }
                        tv_no_notification.setVisibility(View.GONE);
                        for (GetNotificationResponse.DataBean item : response.body().getData()) {
                            // Inflated against the list for its layout params but not attached;
                            // addView below attaches it.
                            View row = LayoutInflater.from(getActivity()).inflate(R.layout.row_notification, ll_notification_list, false);
                            ((TextView) row.findViewById(R.id.tv_notification_title)).setText(item.getTitle());
                            ((TextView) row.findViewById(R.id.tv_notification_description)).setText(item.getDescription());
                            ((TextView) row.findViewById(R.id.tv_notification_date)).setText(item.getNotificationDate());
                            ll_notification_list.addView(row);
                        }
                    } else {
                        tv_no_notification.setVisibility(View.VISIBLE);
                        Utils.customMessage(getActivity(), response.body().getMessage());
                    }
                } else if (response.code() == 404) {
                    // Here a 404 means an empty state: the placeholder is shown without any
                    // message.
                    tv_no_notification.setVisibility(View.VISIBLE);
                } else {
                    // Any other HTTP code leaves the list and the placeholder as they were.
                    Utils.customMessage(getActivity(), "Something went wrong.");
                }
            }

            @Override
            public void onFailure(Call<GetNotificationResponse> call, Throwable t) {
                hideProgressDialog();
                // Reached on network errors, not on HTTP error codes; the list is left unchanged.
                Utils.timeOutDialog(getActivity(), false);
            }
        });
    }
}
