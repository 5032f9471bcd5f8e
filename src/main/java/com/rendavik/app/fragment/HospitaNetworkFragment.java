/*
 * Shows a two-tab search screen: one tab filters a list of categories, and the other loads the
 * cities of a chosen country and filters them. The country and category lists come in through the
 * constructor and are kept in the fragment arguments, so onCreate reads them back before
 * onCreateView builds the views, the text filters and a country picker. The picker stores its
 * choice in its tag as "position,name". The flag field records which tab is open, and the submit
 * button uses it to request either providers and hospitals by category or doctors by category,
 * country and city. Each request runs asynchronously behind a progress dialog, and a doctor result
 * opens DoctorFragment.
 */
package com.rendavik.app.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.GsonBuilder;
import com.rendavik.app.R;
import com.rendavik.app.adapter.CategoeryAdapter;
import com.rendavik.app.adapter.CityAdapter;
import com.rendavik.app.response.GetCategoryResponse;
import com.rendavik.app.response.GetCitybyCountryResponse;
import com.rendavik.app.response.GetCountryDeatilsResponse;
import com.rendavik.app.response.GetDoctorListResponse;
import com.rendavik.app.response.GetProviderAndHospitalResponse;
import com.rendavik.app.utils.Config;
import com.rendavik.app.utils.ConfigurationParameter;
import com.rendavik.app.utils.IOSProgress;
import com.rendavik.app.utils.NetworkUtil;
import com.rendavik.app.utils.Utils;
import com.rendavik.app.utils.WheelView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the selection state in fields: the picked category and city IDs and the open tab. These
 * fields are written by adapter callbacks and tab clicks and read by the submit button.
 */
@SuppressLint("ValidFragment")
public class HospitaNetworkFragment extends Fragment {
    /**
     * Assigned in onViewCreated, which runs after onCreateView returns, so the click handlers that
     * read SelectedRadioButton from it run only once it is set.
     */
    ConfigurationParameter m_config;
    /**
     * This field is static, so it refers to the picker view of whichever instance ran initViews
     * last. Its tag holds "position,name", where position is one more than the country's index in
     * dataBeanCountryDeatilsList.
     */
    public static TextView sp_state;

    private Button btn_submit;
    List<String> countryList;
    private TextView tv_distance;
    private CityAdapter cityAdapter;

    private CategoeryAdapter categoeryAdapter;
    /**
     * Holds "first" while the category tab is open and "second" while the city tab is open; the
     * submit button picks its request by comparing this value with "first".
     */
    String flag;
    EditText et_categoryname;
    private TextInputLayout tl_categoryname;
    ArrayAdapter<String> adapter;
    /**
     * Stays 0 until a city is picked through manageSelection, so a doctor search sent before that
     * passes city ID 0.
     */
    Integer SelectedCityID = 0;
    /**
     * Set by manageCategoerySelection when a category row is picked; 0 until then, and it is sent
     * with both kinds of request.
     */
    Integer SelectedCategory = 0;
    EditText et_cityname;
    private JSONObject jsonObject;
    private NetworkUtil networkUtil;
    TextView tv_city, tv_category;
    RelativeLayout rl_category, rl_city;
    ListView listFilterValue, listFourthValue;
    LinearLayout ll_1, ll_4, ll_city;
    ArrayList<HashMap<String, String>> productList;
    CityAdapter.ManageSelection manageSelection;
    CategoeryAdapter.ManageSelection manageCategoerySelection;
    IOSProgress mProgressHUD;

    private List<GetCountryDeatilsResponse.DataBean> dataBeanCountryDeatilsList;
    private List<GetCategoryResponse.DataBean> dataBeanCategoryList;
    private SeekBar simpleSeekBar;

    /**
     * The system calls this no-argument constructor when it recreates the fragment, and it
     * restores the saved arguments before onCreate reads them.
     */
    public HospitaNetworkFragment() {
    }

    /**
     * The country list must hold at least three entries, because onCreateView selects the third
     * one by default. Both lists are kept in the arguments, so a fragment the system recreates
     * reads them back in onCreate.
     */
    public HospitaNetworkFragment(List<GetCountryDeatilsResponse.DataBean> dataBeanCountryDeatilsList, List<GetCategoryResponse.DataBean> dataBeanCategoryList) {
        this.dataBeanCategoryList = dataBeanCategoryList;
        this.dataBeanCountryDeatilsList = dataBeanCountryDeatilsList;
        Bundle args = new Bundle();
        args.putSerializable("dataBeanCountryDeatilsList", new ArrayList<>(dataBeanCountryDeatilsList));
        args.putSerializable("dataBeanCategoryList", new ArrayList<>(dataBeanCategoryList));
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is non-null only when the two-list constructor was used or the system
        // restored the arguments. Both lists must be present here, because initViews and
        // onCreateView use them right away.
        dataBeanCountryDeatilsList = (List<GetCountryDeatilsResponse.DataBean>) getArguments().getSerializable("dataBeanCountryDeatilsList");
        dataBeanCategoryList = (List<GetCategoryResponse.DataBean>) getArguments().getSerializable("dataBeanCategoryList");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initViews has to run first, because every later step uses the views and the category
        // adapter it sets up.
        View mRoot = inflater.inflate(R.layout.fragment_hospita_network, container, false);
        initViews(mRoot);
        networkUtil = new NetworkUtil(getActivity().getApplicationContext());
        ll_1.setVisibility(View.VISIBLE);
        ll_4.setVisibility(View.GONE);
        flag = "first";
        tl_categoryname.setVisibility(View.VISIBLE);
        // Country names are copied in the same order as dataBeanCountryDeatilsList. Because of
        // this, a position read from the picker, minus one, gives the matching country bean.
        countryList = new ArrayList<>();
        for (int i = 0; i < dataBeanCountryDeatilsList.size(); i++) {
            GetCountryDeatilsResponse.DataBean dataBean = dataBeanCountryDeatilsList.get(i);
            countryList.add(i, dataBean.getCountryName());
        }
        et_categoryname.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Filters with the lower-cased text, using the default locale. The null check
                // covers the time before an adapter has been attached.
                if (categoeryAdapter != null)
                    categoeryAdapter.filter(et_categoryname.getText().toString().toLowerCase(Locale.getDefault()));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        // Only warns; the screen is still built, and any later request reports its failure through
        // onFailure.
        if (!networkUtil.isConnected()) {
            Utils.customMessage(getActivity(), "No Internet connection..");
        }
        // Shared with every CityAdapter created in getCitybyCountry, so a picked city fills the
        // text box and sets the ID used by the doctor search.
        manageSelection = new CityAdapter.ManageSelection() {
            @Override
            public void onSelectItem(String CityName, int cityID) {
                et_cityname.setText(CityName);
                SelectedCityID = cityID;
            }
        };
        et_cityname.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // cityAdapter stays null until the first city response arrives, so typing before
                // then filters nothing.
                if (cityAdapter != null)
                    cityAdapter.filter(et_cityname.getText().toString().toLowerCase(Locale.getDefault()));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        // Preselects the third country. With three or more countries, the tag becomes "3,<name>",
        // and 3 - 1 = 2 points back to the same entry when the tag is decoded.
        sp_state.setTag("3," + dataBeanCountryDeatilsList.get(2).getCountryName());
        sp_state.setText("" + dataBeanCountryDeatilsList.get(2).getCountryName());
        sp_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialogB(sp_state, getActivity(), countryList, "Select your state");
            }
        });
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onClick(View view) {
                // On the category tab, only the category and the language go out, with a load-more
                // count of 0. On the city tab, the country and city are added as well.
                if (flag.equals("first")) {
                    getProviderAndHospital(SelectedCategory, 0, m_config.SelectedRadioButton);
                } else {
                    // Decodes the tag: "3,Name".split(",")[0] is "3", parsed to 3, minus 1 gives
                    // index 2, and that bean's country ID is sent.
                    getDoctorList(SelectedCategory, 0,
                            dataBeanCountryDeatilsList.get(Integer.parseInt(sp_state.getTag().toString().split(",")[0]) - 1).getCountryID(),
                            SelectedCityID, m_config.SelectedRadioButton);
                }
            }
        });

        return mRoot;
    }

    /**
     * Only logs the picker result; it has no effect on state.
     */
    public void doOnTrueResult(String item) {
        Log.e("", " :<---->doOnTrueResult : " + item);
    }

    private void initViews(View mRoot) {
        rl_category = mRoot.findViewById(R.id.rl_category);
        rl_city = mRoot.findViewById(R.id.rl_city);
        tv_city = mRoot.findViewById(R.id.tv_city);
        tv_category = mRoot.findViewById(R.id.tv_category);
        sp_state = mRoot.findViewById(R.id.sp_state);
        btn_submit = mRoot.findViewById(R.id.btn_submit);
        listFilterValue = mRoot.findViewById(R.id.list_1);
        listFourthValue = mRoot.findViewById(R.id.list_4);
        et_categoryname = mRoot.findViewById(R.id.et_categoryname);
        et_cityname = mRoot.findViewById(R.id.et_cityname);
        tl_categoryname = mRoot.findViewById(R.id.tl_categoryname);
        ll_1 = mRoot.findViewById(R.id.ll_1);
        ll_4 = mRoot.findViewById(R.id.ll_4);
        ll_city = mRoot.findViewById(R.id.ll_city);
        // Opening the city tab always fetches the cities again for the country currently in the
        // picker tag, replacing the list shown before.
        rl_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flag = "second";
                setTabBackground("second");
                getCitybyCountry(dataBeanCountryDeatilsList.get(Integer.parseInt(sp_state.getTag().toString().split(",")[0]) - 1).getCountryID(), m_config.SelectedRadioButton);
            }
        });
        // Switches back to the category view without a request; the category adapter set up below
        // stays in place.
        rl_category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flag = "first";
                setTabBackground("first");
            }
        });
        manageCategoerySelection = new CategoeryAdapter.ManageSelection() {
            @Override
            public void onSelectItem(String Category, int categoryID) {
                et_categoryname.setText(Category);
                SelectedCategory = categoryID;
            }
        };
        // The adapter is cleared before the new category adapter is attached; it is built from the
        // list onCreate read from the arguments.
        listFilterValue.setAdapter(null);
        categoeryAdapter = new CategoeryAdapter(getActivity(), R.layout.filtterscustomlist, dataBeanCategoryList, manageCategoerySelection);
        listFilterValue.setAdapter(categoeryAdapter);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        m_config = ConfigurationParameter.getInstance();
        setHasOptionsMenu(true);
    }

    /**
     * Toggles the two tab panels and swaps the highlight colours. Any value other than "first" or
     * "second" changes nothing. The inactive colour is an eight-digit AARRGGBB string, so that tab
     * is drawn translucent.
     */
    private void setTabBackground(String param) {
        if (param.equalsIgnoreCase("first")) {
            ll_1.setVisibility(View.VISIBLE);
            ll_4.setVisibility(View.GONE);
            tl_categoryname.setVisibility(View.VISIBLE);
            ll_city.setVisibility(View.GONE);
            // Tab highlight colours, repeated in the else-branch with the roles swapped.
            rl_category.setBackgroundColor(Color.parseColor("#e87d2b"));
            rl_city.setBackgroundColor(Color.parseColor("#64112233"));
            tv_category.setTextColor(Color.parseColor("#424242"));
            tv_city.setTextColor(Color.parseColor("#ffffff"));
        } else if (param.equalsIgnoreCase("second")) {
            ll_1.setVisibility(View.GONE);
            ll_4.setVisibility(View.VISIBLE);
            ll_city.setVisibility(View.VISIBLE);
            tl_categoryname.setVisibility(View.GONE);
            rl_category.setBackgroundColor(Color.parseColor("#64112233"));
            rl_city.setBackgroundColor(Color.parseColor("#e87d2b"));
            tv_city.setTextColor(Color.parseColor("#424242"));
            tv_category.setTextColor(Color.parseColor("#FFFFFF"));
        }
    }

    /**
     * A one-element array lets the anonymous listeners share and change the latest choice. It
     * stays "" until the wheel reports a selection, and each report updates the target's tag and
     * text right away. The dialog cannot be cancelled, so OK is the only way to close it.
     */
    void showDialogB(final TextView target, Context context, final List<String> items, String title) {
        final String[] result = {""};
        View view = LayoutInflater.from(context).inflate(R.layout.wheel_view, null);
        WheelView wheelView = (WheelView) view.findViewById(R.id.wheel_view_wv);
        wheelView.setOffset(1);
        //显示内容
        wheelView.setItems(items);
        wheelView.setSeletion(0);
        //选中之后的回调
        wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSelected(int selectedIndex, String item) {
                result[0] = selectedIndex + "," + item;
                target.setTag(result[0]);
                target.setText("" + item);
            }
        });
        new AlertDialog.Builder(context).setTitle(title).setView(view).setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With no wheel selection reported, OK resets the picker to the first
                        // item, with tag "1,<name>", even if another country was shown before. It
                        // then loads the cities of entry 0.
                        if (result[0].length() == 0) {
                            target.setTag("1," + items.get(0));
                            result[0] = "1," + items.get(0);
                            target.setText(items.get(0));
                            doOnTrueResult(result[0]);
                            getCitybyCountry(dataBeanCountryDeatilsList.get(0).getCountryID(), m_config.SelectedRadioButton);
                        } else {
                            // Otherwise it keeps the reported "index,name" and loads the cities of
                            // the country at index minus one, the same decoding the submit button
                            // and the city tab use.
                            target.setTag(result[0]);
                            doOnTrueResult(result[0]);
                            getCitybyCountry(dataBeanCountryDeatilsList.get(Integer.parseInt(result[0].split(",")[0]) - 1).getCountryID(), m_config.SelectedRadioButton);
                        }
                    }
                }).show();
    }

    /**
     * Each call replaces mProgressHUD, so hideProgressDialog can only dismiss the dialog from the
     * most recent request.
     */
    private void showProgressDialog() {
        mProgressHUD = IOSProgress.show(getActivity(), "Please wait...", true, true);
    }

    private void hideProgressDialog() {
        if (mProgressHUD != null) {
            if (mProgressHUD.isShowing()) {
                mProgressHUD.dismiss();
            }
        }
    }

    /**
     * Dismisses any open progress dialog when the fragment pauses, so a request still running does
     * not leave it on screen.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mProgressHUD != null) {
            if (mProgressHUD.isShowing()) {
                mProgressHUD.dismiss();
            }
        }
    }

    /**
     * langId is passed through from the configuration's selected radio button.
     */
    private void getCitybyCountry(int countryID, int langId) {
        // The progress dialog shows before the asynchronous call is queued. It is hidden at the
        // end of onResponse or in onFailure.
        showProgressDialog();
        Call<GetCitybyCountryResponse> call = Utils.getWebService(getActivity()).getCitybyCountry(countryID, langId);
        Log.e("115 ", ": :" + call.request().url().toString());
        call.enqueue(new Callback<GetCitybyCountryResponse>()
        {
            @Override
            public void onResponse(Call<GetCitybyCountryResponse> call, Response<GetCitybyCountryResponse> response) {
                Log.e("CitybyCountry", "onResponse: " + new GsonBuilder().create().toJson(response.body()));
                Log.e("CitybyCountry", "onResponse code: " + response.code());
                // Only HTTP 200 and 500 show anything. For a 200, a body status of 200 rebuilds
                // the city list, and any other status shows the body's message.
                if (response.code() == 200) {
                    if (response.code() == 200) {
                        if (response.body().getStatus() == 200) {
                            listFourthValue.setAdapter(null);
                            // A new adapter replaces the old one, so the city text filter then
                            // works on the cities of the new country.
                            cityAdapter = new CityAdapter(getActivity(), R.layout.filtterscustomlist, response.body().getData(), manageSelection);
                            listFourthValue.setAdapter(cityAdapter);
                        } else {
                            Utils.customMessage(getActivity(), response.body().getMessage());
                        }
                    } else if (response.code() == 404) {
                        Utils.customMessage(getActivity(), "Data not found");
                    } else {
                        Utils.customMessage(getActivity(), "Something went wrong.");
                    }
                } else if (response.code() == 500) {
                    Utils.customMessage(getActivity(), "Something went wrong.");
                }
                // Hidden after every response code, including those that show no message.
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<GetCitybyCountryResponse> call, Throwable t) {
                hideProgressDialog();
                Utils.timeOutDialog(getActivity(),true);
            }
        });
    }

    /**
     * Called only from the submit button, with a load-more count of 0. A successful reply only
     * hides the progress dialog; the response data is not shown.
     */
    private void getProviderAndHospital(int CategoryID, int loadMoreCount, int langId) {
        showProgressDialog();
        Call<GetProviderAndHospitalResponse> call = Utils.getWebService(getActivity()).getProviderAndHospital(CategoryID, loadMoreCount, langId);
        Log.e("115 ", ": :" + call.request().url().toString());
        call.enqueue(new Callback<GetProviderAndHospitalResponse>()
        {
            @Override
            public void onResponse(Call<GetProviderAndHospitalResponse> call, Response<GetProviderAndHospitalResponse> response) {
                Log.e("ProviderAndHospital", "onResponse: " + new GsonBuilder().create().toJson(response.body()));
                Log.e("ProviderAndHospital", "onResponse code: " + response.code());
                if (response.code() == 200) {
                    if (response.code() == 200) {
                        // A 200 reply whose body status is not 200 shows the server's message.
                        if (response.body().getStatus() != 200) {
                            Utils.customMessage(getActivity(), response.body().getMessage());
                        }
                    } else if (response.code() == 404) {
                        Utils.customMessage(getActivity(), "Data not found");
                    } else {
                        Utils.customMessage(getActivity(), "Something went wrong.");
                    }
                } else if (response.code() == 500) {
                    Utils.customMessage(getActivity(), "Something went wrong.");
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<GetProviderAndHospitalResponse> call, Throwable t) {
                hideProgressDialog();
                Utils.timeOutDialog(getActivity(),true);
            }
        });
    }

    /**
     * Runs the doctor search with the country decoded from the picker tag and SelectedCityID. The
     * response data is passed to DoctorFragment.
     */
    private void getDoctorList(int CategoryID, int loadmorecount, int country, int CityId, int langId) {
        showProgressDialog();
        Call<GetDoctorListResponse> call = Utils.getWebService(getActivity()).getDoctorList(CategoryID, loadmorecount, country, CityId, langId);
        Log.e("115 ", ": :" + call.request().url().toString());
        call.enqueue(new Callback<GetDoctorListResponse>()
        {
            @Override
            public void onResponse(Call<GetDoctorListResponse> call, Response<GetDoctorListResponse> response) {
                Log.e("DoctorList", "onResponse: " + new GsonBuilder().create().toJson(response.body()));
                Log.e("DoctorList", "onResponse code: " + response.code());
                // The checks here match getProviderAndHospital: HTTP 500 and a non-200 body status
                // each show a message.
                if (response.code() == 200) {
                    if (response.code() == 200) {
                        if (response.body().getStatus() != 200) {
                            Utils.customMessage(getActivity(), response.body().getMessage());
                        }
                    } else if (response.code() == 404) {
                        Utils.customMessage(getActivity(), "Data not found");
                    } else {
                        Utils.customMessage(getActivity(), "Something went wrong.");
                    }
                } else if (response.code() == 500) {
                    Utils.customMessage(getActivity(), "Something went wrong.");
                }
                hideProgressDialog();
                // Error responses carry no body, so there is no list to show
                if (response.body() != null) {
                    // Navigation depends only on a non-null body, not on the status field, so it
                    // still happens after a status message has been shown.
                    Config.slideFragment(new DoctorFragment(response.body().getData()),"",getFragmentManager(),R.id.fragment_placeholder,"2");
                }
            }

            @Override
            public void onFailure(Call<GetDoctorListResponse> call, Throwable t) {
                hideProgressDialog();
                Utils.timeOutDialog(getActivity(),true);
            }
        });
    }
}
