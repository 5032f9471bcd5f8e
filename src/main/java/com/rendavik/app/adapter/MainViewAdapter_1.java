/*
 * Shows a fixed menu of tiles, each built from the title and image resource at the same index, and
 * turns a tap on a tile into a screen change inside the fragment_placeholder container. Some tiles
 * open a fragment straight away. Others first send a Retrofit request from Utils.getWebService and
 * show a progress indicator while it runs. The next screen opens only when both the HTTP code and
 * the status in the body are 200. The policy tile chains policy details and then family details,
 * copying each reply into parallel arrays on the ConfigurationParameter object before
 * PolicyFragment opens. The contact tile chains the branch list and then branch details, and gives
 * both to ContactUsFragment.
 */
package com.rendavik.app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.GsonBuilder;
import com.rendavik.app.R;
import com.rendavik.app.fragment.AboutUsFragment;
import com.rendavik.app.fragment.ClaimFragment;
import com.rendavik.app.fragment.ContactUsFragment;
import com.rendavik.app.fragment.EcardFragment;
import com.rendavik.app.fragment.FeedbackFragment;
import com.rendavik.app.fragment.HealthTipFragment;
import com.rendavik.app.fragment.NetworkHospitalFragment;
import com.rendavik.app.fragment.PolicyFragment;
import com.rendavik.app.fragment.SOSFragment;
import com.rendavik.app.fragment.calculator.HealthToolsFragment;
import com.rendavik.app.fragment.health_record.HealthRecordFragment;
import com.rendavik.app.fragment.hra.HRAListFragment;
import com.rendavik.app.response.EcardResponse;
import com.rendavik.app.response.GetBranchDetailsResponse;
import com.rendavik.app.response.GetBranchResponse;
import com.rendavik.app.response.GetCategoryResponse;
import com.rendavik.app.response.GetFamilyDeatilsResponse;
import com.rendavik.app.response.GetPolicyResponse;
import com.rendavik.app.response.GetSOSDetailsResponse;
import com.rendavik.app.utils.Config;
import com.rendavik.app.utils.ConfigurationParameter;
import com.rendavik.app.utils.IOSProgress;
import com.rendavik.app.utils.NetworkUtil;
import com.rendavik.app.utils.SharePrefUtil;
import com.rendavik.app.utils.Utils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Positions 0 to 11 have fixed actions in the switch in onBindViewHolder, so callers must supply
 * titles and images in that same order for each tile to open the screen its title names.
 */
public class MainViewAdapter_1 extends RecyclerView.Adapter<MainViewAdapter_1.ViewHolder> {

    /**
     * Set by showProgressDialog. Each show replaces the reference, so hideProgressDialog can only
     * close the indicator shown most recently.
     */
    IOSProgress mProgressHUD;
    Dialog dialog;

    /**
     * Gives the ids and language value sent with every request, and receives the arrays filled
     * from the policy and family replies.
     */
    ConfigurationParameter m_config;
    private Context context;
    /**
     * Tile titles. Their length alone decides getItemCount.
     */
    private String[] data;
    /**
     * Image resources read with the same index as data, so this needs at least as many entries as
     * data.
     */
    private int[] dataImg;
    private Activity activity;
    /**
     * Every screen change made by this adapter goes through this manager via Config.slideFragment.
     */
    private final FragmentManager fragmentManager;

    private NetworkUtil networkUtil;
    private SharePrefUtil sharePref;

    private long mLastClickTime = 0 ;


    /**
     * context is used to inflate rows, load the background drawable and show most messages.
     * activity is used for the progress indicator and the timeout dialog, and it must not be null
     * because getApplicationContext is called on it here.
     */
    public MainViewAdapter_1(Activity activity, Context context, String[] titles, int[] images, FragmentManager fragmentManager) {
        this.context = context;
        data = titles;
        this.dataImg = images;
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        networkUtil = new NetworkUtil(this.activity.getApplicationContext());
        sharePref = new SharePrefUtil(this.activity.getApplicationContext());
        m_config = ConfigurationParameter.getInstance();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(context).inflate(R.layout.item_channel, parent, false);
        // Fetched again for each new holder, so the click handlers use whatever object getInstance
        // returns at the time rows are created.
        m_config = ConfigurationParameter.getInstance();
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Any exception from the lines below is caught and ignored. For example, if dataImg is
        // shorter than data, the index error stops the bind before the click listener is set, and
        // that row does nothing when tapped.
        try {

            holder.mainViewImg.setImageResource(dataImg[position]);
            holder.mainItemName.setText(data[position]);
            // Set on every bind so a recycled row always gets the same filled background.
            holder.mainItem.setBackground(context.getResources().getDrawable(R.drawable.btn_fill));

            // A new listener replaces the old one on each bind. It captures the position at bind
            // time, which matches the tile only while the title and image arrays stay unchanged.
            holder.mainItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any position above 11 matches no case, so the tap does nothing. Position 5
                    // only shows a message and opens no screen.
                    switch (position) {
                        case 0:
                            // Arguments are passed in order as NationalId, SelectedPolicyID and
                            // SelectedRadioButton, which fill the CPRNo, policyID and langId
                            // parameters.
                            getPolicyDetails(m_config.NationalId, m_config.SelectedPolicyID, m_config.SelectedRadioButton);
                            break;
                        case 1:
                            // Both flags are cleared before the claim screen opens, so
                            // ClaimFragment sees them empty every time it is opened from this
                            // menu.
                            m_config.backflag="";
                            m_config.claimBackFlag = "";
                            Config.slideFragment(new ClaimFragment(), "", fragmentManager, R.id.fragment_placeholder, "2");
                            break;
                        case 2:
                            // Sends the selected family id, member id and language value. The
                            // e-card screen opens only after this request succeeds.
                            getIcardDetails(m_config.SelectedFamilyID, m_config.SelectedMemberID, m_config.SelectedRadioButton);
                            break;
                        case 3:
                            Config.slideFragment(new HRAListFragment(), "", fragmentManager, R.id.fragment_placeholder, "2");
                            break;
                        case 4:
                            Config.slideFragment(new HealthRecordFragment(), "", fragmentManager, R.id.fragment_placeholder, "2");
                            break;
                        case 5:
                            Utils.customMessage(context, "Cooming soon..");
                            break;
                        case 6:
                            Config.slideFragment(new HealthToolsFragment(), "", fragmentManager, R.id.fragment_placeholder, "2");
                            break;
                        case 7:
                            // The SOS screen needs its data from the server, so the tap sends a
                            // request instead of navigating at once.
                            getSOSDetails(m_config.SelectedRadioButton);
                            break;
                        case 8:
                            // Starts the two-step branch chain. ContactUsFragment opens only after
                            // getBranchDetails succeeds.
                            getBranch(m_config.SelectedRadioButton);
                            break;
                        case 9:
                            Config.slideFragment(new AboutUsFragment(), "", fragmentManager, R.id.fragment_placeholder, "2");
                            break;
                        case 10:
                            Config.slideFragment(new HealthTipFragment(), "", fragmentManager, R.id.fragment_placeholder, "2");
                            break;
                        case 11:
                            Config.slideFragment(new FeedbackFragment(), "", fragmentManager, R.id.fragment_placeholder, "2");
                            break;

                    }

                }
            });
        } catch (Exception ignored) {
        }

    }

    @Override
    public int getItemCount() {
        // The count comes only from the titles, so each position up to data.length - 1 must also
        // exist in dataImg.
        return data.length;
    }

    /**
     * Finds the three views once when the row is created, so binding does not have to search the
     * layout again.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mainViewImg;
        private TextView mainItemName;
        private LinearLayout mainItem;

        public ViewHolder(View view) {
            super(view);
            mainViewImg = view.findViewById(R.id.img_main_item);
            mainItemName = view.findViewById(R.id.tv_main_item_name);
            mainItem = view.findViewById(R.id.mainItem);
        }
    }

    private void showProgressDialog() {
        // Shows the indicator on the activity with a fixed message and keeps the handle so
        // hideProgressDialog can close it.
        mProgressHUD = IOSProgress.show(activity, "Please wait...", true, false);
    }

    private void hideProgressDialog() {
        // The null check covers a hide called before any show. The isShowing check turns a
        // repeated hide into a no-op, which getPolicyDetails relies on because it hides twice.
        if (mProgressHUD != null && mProgressHUD.isShowing()) {
            mProgressHUD.dismiss();
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * First step of the policy chain. A successful reply fills eight arrays on m_config and then
     * calls getFamilyDeatils, which opens PolicyFragment only if its own request also succeeds.
     */
    private void getPolicyDetails(String CPRNo, int policyID, int langId) {
        showProgressDialog();
        Call<GetPolicyResponse> call = Utils.getWebService(context).getPolicyDetails(CPRNo, policyID, langId);
        // call.request() builds the request without sending it, so the URL can be logged before
        // enqueue starts the network call.
        Log.e("115 ", ": :" + call.request().url().toString());
        // Retrofit runs the call in the background, and on Android it delivers onResponse and
        // onFailure on the main thread, so these callbacks can touch views and fragments directly.
        call.enqueue(new Callback<GetPolicyResponse>() {
            @Override
            public void onResponse(Call<GetPolicyResponse> call, Response<GetPolicyResponse> response) {
                Log.e("PolicyDetails", "onResponse: " + new GsonBuilder().create().toJson(response.body()));
                Log.e("PolicyDetails", "onResponse code: " + response.code());
                // The indicator is closed before the reply is examined, so it is gone on every
                // path, including those that only show a message.
                hideProgressDialog();

                if (response.code() == 200) {
                    if (response.code() == 200) {
                        // The status in the body is separate from the HTTP code. A 200 reply
                        // carrying another status shows the server's message and stops the chain.
                        if (response.body().getStatus() == 200) {
                            // Every array gets one slot per returned entry, and index i refers to
                            // the same entry in all eight. For example, with two policies,
                            // InsuranceName[1] and PolicyNumber[1] both describe the second one.
                            // An empty list gives zero-length arrays, and the family request is
                            // still sent.
                            m_config.InsuranceName = new String[response.body().getData().size()];
                            m_config.CorporateName = new String[response.body().getData().size()];
                            m_config.PolicyNumber = new String[response.body().getData().size()];
                            m_config.PolicyStartDate = new String[response.body().getData().size()];
                            m_config.PolicyEndDate = new String[response.body().getData().size()];
                            m_config.MemberCode = new String[response.body().getData().size()];
                            m_config.PolicyName = new String[response.body().getData().size()];
                            m_config.ClassName = new String[response.body().getData().size()];

                            for (int i = 0; i < response.body().getData().size(); i++) {
                                m_config.InsuranceName[i] = response.body().getData().get(i).getInsuranceName();
                                m_config.CorporateName[i] = response.body().getData().get(i).getCorporateName();
                                m_config.PolicyNumber[i] = response.body().getData().get(i).getPolicyNo();
                                m_config.PolicyStartDate[i] = response.body().getData().get(i).getPolicyStart();
                                m_config.PolicyEndDate[i] = response.body().getData().get(i).getPolicyEnd();
                                m_config.MemberCode[i] = response.body().getData().get(i).getMemberCode();
                                m_config.PolicyName[i] = response.body().getData().get(i).getFullName();
                                m_config.ClassName[i] = response.body().getData().get(i).getClassX();
                            }
                            // The indicator was already closed when the reply arrived, so this
                            // call finds nothing showing. getFamilyDeatils then shows a fresh
                            // indicator for its own request.
                            hideProgressDialog();
                            // Sends the same national id, policy id and language value that the
                            // policy request used.
                            getFamilyDeatils(m_config.NationalId, m_config.SelectedPolicyID, m_config.SelectedRadioButton);

                        } else {
                            Utils.customMessage(context, response.body().getMessage());
                        }
                    } else if (response.code() == 404) {
                        Utils.customMessage(context, "Data not found");
                    } else {
                        Utils.customMessage(context, "Something went wrong.");
                    }
                } else if (response.code() == 500) {
                    Utils.customMessage(context, "Something went wrong.");
                }
            }

            @Override
            public void onFailure(Call<GetPolicyResponse> call, Throwable t) {
                hideProgressDialog();
                Utils.timeOutDialog(activity, true);
            }
        });
    }

    /**
     * Second step of the policy chain. It fills the member arrays on m_config and opens
     * PolicyFragment only after all of them are written.
     */
    private void getFamilyDeatils(String CPRNo, int policyID, int langId) {
        showProgressDialog();
        Call<GetFamilyDeatilsResponse> call = Utils.getWebService(context).getFamilyDeatils(CPRNo, policyID, langId);
        Log.e("115 ", ": :" + call.request().url().toString());
        call.enqueue(new Callback<GetFamilyDeatilsResponse>() {
            @Override
            public void onResponse(Call<GetFamilyDeatilsResponse> call, Response<GetFamilyDeatilsResponse> response) {
                Log.e("FamilyDeatils", "onResponse: " + new GsonBuilder().create().toJson(response.body()));
                Log.e("FamilyDeatils", "onResponse code: " + response.code());

                if (response.code() == 200) {
                    if (response.code() == 200) {
                        if (response.body().getStatus() == 200) {

                            // Same parallel-array rule as the policy step: every array is sized to
                            // the returned list, and index i is one family member across all
                            // eight.
                            m_config.MemmberFullName = new String[response.body().getData().size()];
                            m_config.MemmberCPR = new String[response.body().getData().size()];
                            m_config.MemmberPolicyNo = new String[response.body().getData().size()];
                            m_config.MemmberPolicyStartDate = new String[response.body().getData().size()];
                            m_config.MemmberPolicyEndDate = new String[response.body().getData().size()];
                            m_config.MemmberGroupName = new String[response.body().getData().size()];
                            m_config.Member_Class = new String[response.body().getData().size()];
                            m_config.MemmberPolicyID = new String[response.body().getData().size()];

                            for (int i = 0; i < response.body().getData().size(); i++) {
                                m_config.MemmberFullName[i] = response.body().getData().get(i).getFullName();
                                // Despite its name, this array holds the value from
                                // getMemberCode().
                                m_config.MemmberCPR[i] = response.body().getData().get(i).getMemberCode();
                                m_config.MemmberPolicyNo[i] = response.body().getData().get(i).getPolicyNo();
                                m_config.MemmberPolicyStartDate[i] = response.body().getData().get(i).getPolicyStart();
                                m_config.MemmberPolicyEndDate[i] = response.body().getData().get(i).getPolicyEnd();
                                m_config.MemmberGroupName[i] = response.body().getData().get(i).getCorporateName();
                                m_config.Member_Class[i] = response.body().getData().get(i).getClass_Name();
                                // String.valueOf stores the numeric policy id as text so it fits
                                // the String array.
                                m_config.MemmberPolicyID[i] = String.valueOf(response.body().getData().get(i).getPolicyID());
                            }
                            // The fragment is created without arguments, and it opens only after
                            // the loop has filled every member array.
                            Config.slideFragment(new PolicyFragment(), "", fragmentManager, R.id.fragment_placeholder, "2");

                        } else {
                            Utils.customMessage(context, response.body().getMessage());
                        }
                    } else if (response.code() == 404) {
                        Utils.customMessage(context, "Data not found");
                    } else {
                        Utils.customMessage(context, "Something went wrong.");
                    }
                } else if (response.code() == 500) {
                    Utils.customMessage(context, "Something went wrong.");
                }
                // This method closes the indicator last, after navigation or a message.
                // getPolicyDetails instead closes it before looking at the reply.
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<GetFamilyDeatilsResponse> call, Throwable t) {
                hideProgressDialog();
                Utils.timeOutDialog(activity, true);
            }
        });
    }

    /**
     * The e-card data from a successful reply goes straight into the EcardFragment constructor.
     * Nothing is stored on m_config.
     */
    private void getIcardDetails(int FamilyID, int MemberID, int langId) {
        showProgressDialog();
        Call<EcardResponse> call = Utils.getWebService(context).getIcardDetails(FamilyID, MemberID, langId);
        Log.e("115 ", ": :" + call.request().url().toString());
        call.enqueue(new Callback<EcardResponse>() {
            @Override
            public void onResponse(Call<EcardResponse> call, Response<EcardResponse> response) {
                Log.e("IcardDetails", "onResponse: " + new GsonBuilder().create().toJson(response.body()));
                Log.e("IcardDetails", "onResponse code: " + response.code());

                if (response.code() == 200) {
                    if (response.code() == 200) {
                        if (response.body().getStatus() == 200) {
                            Config.slideFragment(new EcardFragment(response.body().getData()), "", fragmentManager, R.id.fragment_placeholder, "2");
                        } else {
                            Utils.customMessage(context, response.body().getMessage());
                        }
                    } else if (response.code() == 404) {
                        Utils.customMessage(context, "Data not found");
                    } else {
                        Utils.customMessage(context, "Something went wrong.");
                    }
                } else if (response.code() == 500) {
                    Utils.customMessage(context, "Something went wrong.");
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<EcardResponse> call, Throwable t) {
                hideProgressDialog();
                Utils.timeOutDialog(activity, true);
            }
        });
    }

    /**
     * Loads categories for the given language and passes them to NetworkHospitalFragment. Its
     * messages are shown on activity instead of context.
     */
    private void getCategory(int langId) {
        showProgressDialog();
        Call<GetCategoryResponse> call = Utils.getWebService(context).getCategory(langId);
        Log.e("115 ", ": :" + call.request().url().toString());
        call.enqueue(new Callback<GetCategoryResponse>() {
            @Override
            public void onResponse(Call<GetCategoryResponse> call, Response<GetCategoryResponse> response) {
                Log.e("CategoryResponse", "onResponse: " + new GsonBuilder().create().toJson(response.body()));
                Log.e("CategoryResponse", "onResponse code: " + response.code());
                hideProgressDialog();
                if (response.code() == 200) {
                    if (response.code() == 200) {
                        if (response.body().getStatus() == 200) {

                            Config.slideFragment(new NetworkHospitalFragment(response.body().getData()), "", fragmentManager, R.id.fragment_placeholder, "2");
                        } else {
                            Utils.customMessage(activity, response.body().getMessage());
                        }
                    } else if (response.code() == 404) {
                        Utils.customMessage(activity, "Data not found");
                    } else {
                        Utils.customMessage(activity, "Something went wrong.");
                    }
                } else if (response.code() == 500) {
                    Utils.customMessage(activity, "Something went wrong.");
                }

            }

            @Override
            public void onFailure(Call<GetCategoryResponse> call, Throwable t) {
                hideProgressDialog();
                Utils.timeOutDialog(activity, true);
            }
        });
    }

    /**
     * First step of the contact chain. The outer test is code != 500, so a 404 or any other
     * non-200 code reaches its own message here.
     */
    private void getBranch(int langId) {
        showProgressDialog();
        Call<GetBranchResponse> call = Utils.getWebService(context).getBranch(langId);
        Log.e("115 ", ": :" + call.request().url().toString());
        call.enqueue(new Callback<GetBranchResponse>() {
            @Override
            public void onResponse(Call<GetBranchResponse> call, Response<GetBranchResponse> response) {
                Log.e("GetBranch", "onResponse: " + new GsonBuilder().create().toJson(response.body()));
                Log.e("GetBranch", "onResponse code: " + response.code());
                hideProgressDialog();
                if (response.code() != 500) {
                    if (response.code() == 200) {
                        // Only a non-200 status shows a message here. A status of 200 shows
                        // nothing, and the screen change is left to getBranchDetails.
                        if (response.body().getStatus() != 200) {
                            Utils.customMessage(activity, response.body().getMessage());
                        }
                    } else if (response.code() == 404) {
                        Utils.customMessage(activity, "Data not found");
                    } else {
                        Utils.customMessage(activity, "Something went wrong.");
                    }
                } else if (response.code() == 500) {
                    Utils.customMessage(activity, "Something went wrong.");
                }
                // branch list is passed on to the contact screen along with the branch details; a
                // non-2xx response has no body and stops at its message above
                if (response.body() != null) {
                    // Sends SelectedRadioButton as the language value. A 200 reply always has a
                    // body, so the details request is sent even when the body status was not 200
                    // and its message was just shown.
                    getBranchDetails(m_config.SelectedRadioButton,response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<GetBranchResponse> call, Throwable t) {
                hideProgressDialog();
                Utils.timeOutDialog(activity, true);
            }
        });
    }

    /**
     * The first argument to getBranchDetails is always 1 in this class; langId is passed second.
     * The details and the branch list from the earlier call are given together to
     * ContactUsFragment.
     */
    private void getBranchDetails(int langId,List<GetBranchResponse.DataBean> dataBeanBranch) {
        showProgressDialog();
        Call<GetBranchDetailsResponse> call = Utils.getWebService(context).getBranchDetails( 1,langId);
        Log.e("115 ", ": :" + call.request().url().toString());
        call.enqueue(new Callback<GetBranchDetailsResponse>() {
            @Override
            public void onResponse(Call<GetBranchDetailsResponse> call, Response<GetBranchDetailsResponse> response) {
                Log.e("BranchDetails", "onResponse: " + new GsonBuilder().create().toJson(response.body()));
                Log.e("BranchDetails", "onResponse code: " + response.code());
                // The indicator is closed before the reply is examined, so only the messages or
                // the screen change remain after this point.
                hideProgressDialog();
                if (response.code() != 500) {
                    if (response.code() == 200) {
                        // Same pattern as getBranch: a 200 reply with another status shows the
                        // server's message, and a status of 200 falls through to the navigation
                        // check below.
                        if (response.body().getStatus() != 200) {
                            Utils.customMessage(activity, response.body().getMessage());
                        }
                    } else if (response.code() == 404) {
                        Utils.customMessage(activity, "Data not found");
                    } else {
                        Utils.customMessage(activity, "Something went wrong.");
                    }
                } else if (response.code() == 500) {
                    Utils.customMessage(activity, "Something went wrong.");
                }
                // The contact screen opens only when the details came back; otherwise the message
                // above is shown.
                if (response.code() == 200 && response.body().getStatus() == 200) {
                    Config.slideFragment(new ContactUsFragment(response.body().getData(),dataBeanBranch), "", fragmentManager, R.id.fragment_placeholder, "2");
                }
            }

            @Override
            public void onFailure(Call<GetBranchDetailsResponse> call, Throwable t) {
                hideProgressDialog();
                // A network or conversion failure closes the indicator and shows the timeout
                // dialog. The branch list from the earlier step is then dropped, so the user has
                // to tap the tile again.
                Utils.timeOutDialog(activity, true);
            }
        });
    }

    /**
     * Loads SOS data for the given language and hands it to SOSFragment. The indicator stays up
     * until every branch below has run.
     */
    private void getSOSDetails(int langId) {
        showProgressDialog();
        Call<GetSOSDetailsResponse> call = Utils.getWebService(context).getSOSDetails(langId);
        Log.e("115 ", ": :" + call.request().url().toString());
        call.enqueue(new Callback<GetSOSDetailsResponse>() {
            @Override
            public void onResponse(Call<GetSOSDetailsResponse> call, Response<GetSOSDetailsResponse> response) {
                Log.e("SortBy", "onResponse: " + new GsonBuilder().create().toJson(response.body()));
                Log.e("SortBy", "onResponse code: " + response.code());
                if (response.code() == 200) {
                    if (response.code() == 200) {
                        if (response.body().getStatus() == 200) {
                            // The returned list goes straight into the SOSFragment constructor,
                            // and the screen opens only when both the HTTP code and the body
                            // status are 200.
                            Config.slideFragment(new SOSFragment(response.body().getData()), "", fragmentManager, R.id.fragment_placeholder, "2");
                        } else {
                            Utils.customMessage(activity, response.body().getMessage());
                        }
                    } else if (response.code() == 404) {
                        Utils.customMessage(activity, "Data not found");
                    } else {
                        Utils.customMessage(activity, "Something went wrong.");
                    }
                } else if (response.code() == 500) {
                    Utils.customMessage(activity, "Something went wrong.");
                }
                // Closed after navigation or a message, the same order getFamilyDeatils and
                // getIcardDetails use.
                hideProgressDialog();

            }

            @Override
            public void onFailure(Call<GetSOSDetailsResponse> call, Throwable t) {
                hideProgressDialog();
                // Shown on activity because it is a dialog. Like every other onFailure here, the
                // indicator is closed first so the dialog does not appear under it.
                Utils.timeOutDialog(activity, true);
            }
        });
    }
}
