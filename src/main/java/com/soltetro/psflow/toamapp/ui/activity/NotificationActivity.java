/*
 * Shows the user's notifications from the local Room database and keeps that list in step with the
 * server. A LiveData observer redraws the list whenever the stored messages change, so the server
 * fetch only writes to the database and never touches the adapter itself. Tapping a message
 * reaches deliverMessage through the adapter callback. It then opens a dialog, marks the message
 * opened locally on a worker thread and reports that to the server with a blocking call. When the
 * report cannot be sent, the id is stored for later. An expired token is renewed and the request
 * retried; a failed renewal ends the login.
 */
package com.soltetro.psflow.toamapp.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.soltetro.psflow.toamapp.R;
import com.soltetro.psflow.toamapp.adapter.MessageAdapter;
import com.soltetro.psflow.toamapp.apiwork.AppConfig;
import com.soltetro.psflow.toamapp.databinding.ActivityNotificationBinding;
import com.soltetro.psflow.toamapp.model.Message;
import com.soltetro.psflow.toamapp.model.OpenedMessage;
import com.soltetro.psflow.toamapp.offlinework.TMODatabase;
import com.soltetro.psflow.toamapp.operation.AuthOperation;
import com.soltetro.psflow.toamapp.operation.MyApplication;
import com.soltetro.psflow.toamapp.operation.Operation;
import com.soltetro.psflow.toamapp.operation.PSDialogMsg;
import com.soltetro.psflow.toamapp.response.MessageResponse;
import com.soltetro.psflow.toamapp.response.ReAuthResponse;
import com.soltetro.psflow.toamapp.response.ValidUddoktaResponse;
import com.tfb.fbtoast.FBToast;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implementing DeliverMessage lets the adapter, which is built with this activity as its listener,
 * hand back the tapped message.
 */
public class NotificationActivity extends AbstractToolbarActivity implements MessageAdapter.DeliverMessage {

    private ActivityNotificationBinding binding;
    /**
     * One dialog instance serves both the upgrade warning and the message body, so its okButton
     * listener is replaced before each show.
     */
    private PSDialogMsg psDialogMsg;
    private MessageAdapter messageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notification);
        psDialogMsg = new PSDialogMsg(this);
        initToolbar();
        messageAdapter = new MessageAdapter(this, this);
        binding.rvAllNotifications.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.rvAllNotifications.setAdapter(messageAdapter);

        // The observer runs once with the cached rows and again after every insert or update by
        // the DAO. An empty or null list hides the RecyclerView and shows the empty-state text
        // instead.
        TMODatabase.getInstance(this).getDatasDao().getMyMessages().observe(this, messages -> {
            if (messages == null) {
                binding.tvNoItemFound.setVisibility(View.VISIBLE);
                binding.rvAllNotifications.setVisibility(View.GONE);
            } else if (messages.size() > 0) {
                binding.tvNoItemFound.setVisibility(View.GONE);
                binding.rvAllNotifications.setVisibility(View.VISIBLE);
                messageAdapter.setMessageList(messages);
            } else {
                binding.tvNoItemFound.setVisibility(View.VISIBLE);
                binding.rvAllNotifications.setVisibility(View.GONE);
            }
        });
        // Runs after the observer is registered, so cached messages appear first and server
        // results replace them once inserted.
        getMessagesFromServer();

        // Each path through getMessagesFromServer turns the refresh indicator off, including the
        // offline and error paths.
        binding.swipeRefresh.setOnRefreshListener(() -> getMessagesFromServer());
    }

    /**
     * Three outcomes are possible: no connection or a failed request shows the offline toast; a
     * good response is dispatched on its status string; an expired token triggers
     * re-authentication and a retry.
     */
    private void getMessagesFromServer() {
        if (Operation.checkInternetConnection(NotificationActivity.this)) {
            AppConfig.getInstance()
                    .getMyMessages("3.1.1",
                            MyApplication.getPref().getJwtToken(),
                            "1")
                    .enqueue(new Callback<MessageResponse>() {
                        @Override
                        public void onResponse(Call<MessageResponse> call, Response<MessageResponse> response) {
                            if (response.isSuccessful() && response.body() != null) {
                                // The indicator is stopped before the status is examined, so it
                                // also stops for the upgrade and token cases.
                                if (binding.swipeRefresh.isRefreshing()) {
                                    binding.swipeRefresh.setRefreshing(false);
                                }
                                MessageResponse messageResponse = response.body();
                                // A status matching none of the cases does nothing further and
                                // leaves the cached list as it is.
                                switch (messageResponse.getStatus()) {
                                    case "success":
                                        // Each successful response carries a fresh JWT that
                                        // replaces the stored one and is sent with the next
                                        // request.
                                        MyApplication.getPref().setJwtToken(messageResponse.getJwt());
                                        // The insert runs off the main thread; the LiveData
                                        // observer above then receives the new rows and refreshes
                                        // the list.
                                        new Thread(() -> {
                                            TMODatabase.getInstance(NotificationActivity.this).getDatasDao().insertMyMessages(messageResponse.getData());
                                        }).start();
                                        break;
                                    case "upgrade_app":
                                        psDialogMsg.showWarningDialog(Operation.getProcessedMultipleMessage(messageResponse.getMsg()), getString(R.string.ok), false);
                                        // Pressing OK closes the dialog before leaving for the
                                        // app's store page in a browser.
                                        psDialogMsg.okButton.setOnClickListener(view -> {
                                            psDialogMsg.cancel();
                                            Operation.openWebPage("https://play.google.com/store/apps/details?id=com.soltetro.psflow.toamapp", NotificationActivity.this);
                                        });
                                        psDialogMsg.show();
                                        break;
                                    case "invalid_user_token":
                                        // Exchanges the long-lived user token for a new JWT. If
                                        // that succeeds, the whole fetch is repeated with the new
                                        // JWT. Any other result, including a network failure, logs
                                        // the user out through invalidateLogin.
                                        AppConfig.getInstance().reAuthentication(MyApplication.getPref().getUserToken()).enqueue(new Callback<ReAuthResponse>() {
                                            @Override
                                            public void onResponse(Call<ReAuthResponse> call, Response<ReAuthResponse> response) {
                                                if (response.isSuccessful() && response.body() != null) {
                                                    ReAuthResponse reAuthResponse = response.body();
                                                    if (reAuthResponse.getStatus().equals("success")) {
                                                        MyApplication.getPref().setJwtToken(reAuthResponse.getJwtToken());
                                                        getMessagesFromServer();
                                                    } else {
                                                        AuthOperation.Companion.invalidateLogin(NotificationActivity.this);
                                                    }
                                                } else {
                                                    AuthOperation.Companion.invalidateLogin(NotificationActivity.this);
                                                }
                                            }

                                            @Override
                                            public void onFailure(Call<ReAuthResponse> call, Throwable t) {
                                                AuthOperation.Companion.invalidateLogin(NotificationActivity.this);
                                            }
                                        });
                                        break;
                                }
                            } else {
                                // A failed HTTP status or empty body leaves the cached messages on
                                // screen, stops the refresh indicator and shows this toast.
                                if (binding.swipeRefresh.isRefreshing()) {
                                    binding.swipeRefresh.setRefreshing(false);
                                }
                                FBToast.errorToast(NotificationActivity.this, "সার্ভারের সাথে কানেক্ট করতে না পারায় অফলাইনে থাকা মেসেজসমুহ দেখানো হচ্ছে", 1);
                            }
                        }

                        @Override
                        public void onFailure(Call<MessageResponse> call, Throwable t) {
                            if (binding.swipeRefresh.isRefreshing()) {
                                binding.swipeRefresh.setRefreshing(false);
                            }
                            FBToast.errorToast(NotificationActivity.this, "সার্ভারের সাথে কানেক্ট করতে না পারায় অফলাইনে থাকা মেসেজসমুহ দেখানো হচ্ছে", 1);
                        }
                    });
        } else {
            if (binding.swipeRefresh.isRefreshing()) {
                binding.swipeRefresh.setRefreshing(false);
            }
            FBToast.errorToast(NotificationActivity.this, "সার্ভারের সাথে কানেক্ট করতে না পারায় অফলাইনে থাকা মেসেজসমুহ দেখানো হচ্ছে", 1);
        }
    }

    /**
     * Sets the toolbar title to the notifications string through the base class helper.
     */
    private void initToolbar() {
        super.initToolbar(this, null, getString(R.string.all_notification));
    }

    /**
     * Local and server status updates start on their own thread before the dialog appears, so the
     * dialog is not held up by the network call.
     */
    @Override
    public void deliverMessage(Message message) {
        setMessageStatus(message);
        psDialogMsg.showNotificationDialog(message.getBody(), getString(R.string.ok), false);
        psDialogMsg.okButton.setOnClickListener(
                view -> {
                    psDialogMsg.cancel();
                });
        psDialogMsg.show();
    }

    /**
     * Needs a worker thread because setMessageStatusInServer blocks on execute() and writes to the
     * database. The passed Message is changed in place to "opened" before being saved. A message
     * that is already opened skips the local write but is still reported to the server.
     */
    private void setMessageStatus(Message message) {
        new Thread(() -> {
            if (!message.getStatus().equals("opened"))
            {
                message.setStatus("opened");
                TMODatabase.getInstance(NotificationActivity.this).getDatasDao().updateMessage(message);
            }
            if (Operation.checkInternetConnection(NotificationActivity.this)) {
                setMessageStatusInServer(message);
            } else {
                // Offline: keep the id so it can be synced later
                keepOpenedForLaterSync(message);
            }
        }).start();
    }

    /**
     * Runs on the calling worker thread and returns only after the request and any retry finish.
     * The server takes a list of ids as strings; here it always holds exactly one.
     */
    private void setMessageStatusInServer(Message message) {
        ArrayList<String> messageIds = new ArrayList<>();
        messageIds.add(String.valueOf(message.getPkMsgId()));
        try {
            Response<ValidUddoktaResponse> response = AppConfig.getInstance().
                    setMessageAsOpened("3.1.1",
                            MyApplication.getPref().getJwtToken(),
                            messageIds).execute();
            if (response.isSuccessful() && response.body() != null) {
                ValidUddoktaResponse validUddoktaResponse = response.body();
                switch (validUddoktaResponse.getStatus()) {
                    case "success": {
                        MyApplication.getPref().setJwtToken(validUddoktaResponse.getJwtToken());
                        break;
                    }
                    case "invalid_user_token":
                        // When the stored user token is empty or equals the listed literal, no
                        // renewal is attempted and the login is ended.
                        if (MyApplication.getPref().getUserToken().equals("") || MyApplication.getPref().getUserToken().equals("abcd")) {
                            AuthOperation.Companion.invalidateLogin(this);
                        } else {
                            // A result of "error" or "invalid" ends the login. Any other value is
                            // treated as the new JWT, stored, and used to repeat this same
                            // request.
                            String reGeneratedToken = Operation.getReGeneratedToken(MyApplication.getPref().getUserToken());
                            if (reGeneratedToken.equals("error") || reGeneratedToken.equals("invalid")) {
                                AuthOperation.Companion.invalidateLogin(this);
                            } else {
                                MyApplication.getPref().setJwtToken(reGeneratedToken);
                                setMessageStatusInServer(message);
                            }
                        }
                        break;
                    default:
                        // Unexpected status: keep the id so it can be synced later
                        keepOpenedForLaterSync(message);
                        break;
                }
            } else {
                // Failed HTTP status or empty body: keep the id so it can be synced later
                keepOpenedForLaterSync(message);
            }
        } catch (IOException e) {
            // Request failed: keep the id so it can be synced later
            keepOpenedForLaterSync(message);
        }
    }

    /** Stores the opened message's id in Room, for the sync worker to send later. */
    private void keepOpenedForLaterSync(Message message) {
        // The numeric key is stored as a string, the same form the server request uses.
        OpenedMessage openedMessage = new OpenedMessage();
        openedMessage.setMessageId(String.valueOf(message.getPkMsgId()));
        TMODatabase.getInstance(NotificationActivity.this).getDatasDao().insertOpenedMessage(openedMessage);
    }
}
