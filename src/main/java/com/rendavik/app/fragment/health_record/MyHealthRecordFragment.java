/*
 * Adds one health record for the member held in the shared ConfigurationParameter. onCreateView
 * wires the form and starts getReportTypes, which fills categories and the spinner in the same
 * order, so a spinner position indexes the list. The attach button opens the system picker, and
 * onActivityResult reads the chosen file into attachment, attachmentName and attachmentType. The
 * save button runs isValidate before save, because save reads categories and attachment without
 * checks of its own. pickDate and text are static helpers that MyVitalsFragment also calls.
 */
package com.rendavik.app.fragment.health_record;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.GsonBuilder;
import com.rendavik.app.R;
import com.rendavik.app.activities.HomeActivity;
import com.rendavik.app.response.SaveHealthRecordResponse;
import com.rendavik.app.response.SpecialityReportTypeResponse;
import com.rendavik.app.utils.ConfigurationParameter;
import com.rendavik.app.utils.IOSProgress;
import com.rendavik.app.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adds a health record for the signed-in member: report category, date, description, remark and
 * an attached file (picked with the system picker), sent as one multipart request.
 */
public class MyHealthRecordFragment extends Fragment {

    /**
     * Request code that tells onActivityResult the result came from the file picker; any other
     * code is ignored there.
     */
    static final int PICK_FILE = 301;

    View rootView;
    private Spinner sp_hr_category;
    private EditText et_hr_date, et_hr_description, et_hr_remark;
    private TextView tv_hr_attachment;
    private Button btn_hr_attach, btn_hr_save;
    /**
     * Starts empty, so isValidate refuses to save until report types load. A successful load
     * replaces the whole list, in the same order as the spinner entries.
     */
    private List<SpecialityReportTypeResponse.DataBean> categories = new ArrayList<>();
    /**
     * Every byte of the picked file, held in memory. It is null until a file is read and set back
     * to null after a failed read, and either way isValidate blocks saving.
     */
    private byte[] attachment;
    /**
     * The name falls back to the URI's last path segment. The type can stay null, in which case
     * save sends application/octet-stream.
     */
    private String attachmentName, attachmentType;
    private IOSProgress mProgressHUD;
    /**
     * Shared instance that supplies NationalId and SelectedFullName to the save request.
     */
    private ConfigurationParameter m_config;

    public MyHealthRecordFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_my_health_record, container, false);
        // Fetched before any listener or request can read it.
        m_config = ConfigurationParameter.getInstance();
        HomeActivity.tv_BackLink.setVisibility(View.VISIBLE);

        sp_hr_category = (Spinner) rootView.findViewById(R.id.sp_hr_category);
        et_hr_date = (EditText) rootView.findViewById(R.id.et_hr_date);
        et_hr_description = (EditText) rootView.findViewById(R.id.et_hr_description);
        et_hr_remark = (EditText) rootView.findViewById(R.id.et_hr_remark);
        tv_hr_attachment = (TextView) rootView.findViewById(R.id.tv_hr_attachment);
        btn_hr_attach = (Button) rootView.findViewById(R.id.btn_hr_attach);
        btn_hr_save = (Button) rootView.findViewById(R.id.btn_hr_save);

        et_hr_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDate(et_hr_date);
            }
        });
        btn_hr_attach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(Intent.createChooser(intent, "Select File"), PICK_FILE);
            }
        });
        btn_hr_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isValidate must pass first: save indexes categories by spinner position and
                // builds the file part from attachment with no null check.
                if (isValidate()) {
                    save();
                }
            }
        });
        // Until this call succeeds, categories stays empty and save stays blocked.
        getReportTypes();
        return rootView;
    }

    /** Date picker writing yyyy-MM-dd into the field, as the register form does. */
    static void pickDate(final EditText field) {
        // The dialog opens on today's date.
        Calendar c = Calendar.getInstance();
        new DatePickerDialog(field.getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // DatePicker months are zero-based, hence month + 1: month 0 is written as 01.
                // %04d pads the year to four digits, and %02d pads month and day, so day 7 becomes
                // 07.
                field.setText(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day));
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Wraps a form value as a text/plain multipart body. Null becomes an empty string, so every
     * field still yields a body.
     */
    static RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value == null ? "" : value);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code or a missing URI returns early and keeps any file
        // attached before.
        if (requestCode != PICK_FILE || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        // Try-with-resources closes the stream. Any exception here, including one thrown while
        // reading, leads to the catch below.
        try (InputStream in = getActivity().getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Copies in 8192-byte chunks until read returns -1. A 20000-byte file arrives as 8192,
            // 8192 and 3616 bytes.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            attachment = out.toByteArray();
        } catch (Exception e) {
            // Clearing the bytes makes isValidate refuse to save, so an earlier file is not sent
            // in place of the one that failed.
            attachment = null;
            Utils.customMessage(getActivity(), "File could not be read");
            return;
        }
        // Fallback name, used when the query below gives no display name.
        attachmentName = uri.getLastPathSegment();
        // Errors from the query are swallowed, so the fallback name stays.
        try (Cursor cursor = getActivity().getContentResolver().query(uri, null, null, null, null)) {
            // The name is read only when a cursor exists, has a first row and has a DISPLAY_NAME
            // column.
            if (cursor != null && cursor.moveToFirst() && cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME) >= 0) {
                attachmentName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
            }
        } catch (Exception ignored) {
        }
        // The resolver's MIME type for the URI. It may be null, and save handles that case.
        attachmentType = getActivity().getContentResolver().getType(uri);
        tv_hr_attachment.setText(attachmentName);
    }

    /**
     * Checks the fields in form order and stops at the first failure with a single message. Remark
     * is never checked, so it may be blank.
     */
    private boolean isValidate() {
        // Fails both when report types have not loaded and when the spinner has no selection.
        if (categories.isEmpty() || sp_hr_category.getSelectedItemPosition() < 0) {
            Utils.customMessage(getActivity(), "Please Select Category");
            return false;
        }
        // Trimming makes a field of spaces count as empty.
        if (et_hr_date.getText().toString().trim().equals("")) {
            Utils.customMessage(getActivity(), "Please Select Date");
            return false;
        }
        if (et_hr_description.getText().toString().trim().equals("")) {
            Utils.customMessage(getActivity(), "Please Enter Description");
            return false;
        }
        if (attachment == null) {
            Utils.customMessage(getActivity(), "Please Attach File");
            return false;
        }
        return true;
    }

    private void showProgressDialog() {
        // Each request shows this dialog and hides it again in both of its callbacks.
        mProgressHUD = IOSProgress.show(getActivity(), "Please wait...", true, false);
    }

    private void hideProgressDialog() {
        // The guard lets hide run when no dialog was shown or it was already dismissed.
        if (mProgressHUD != null && mProgressHUD.isShowing()) {
            mProgressHUD.dismiss();
        }
    }

    /**
     * Loads the report categories into categories and the spinner. Save depends on this load
     * having succeeded.
     */
    private void getReportTypes() {
        showProgressDialog();
        Call<SpecialityReportTypeResponse> call = Utils.getWebService(getActivity()).GetMobileSpecialityReportType();
        Log.e("115 ", ": :" + call.request().url().toString());
        call.enqueue(new Callback<SpecialityReportTypeResponse>() {
            @Override
            public void onResponse(Call<SpecialityReportTypeResponse> call, Response<SpecialityReportTypeResponse> response) {
                hideProgressDialog();
                // Both the HTTP code and the body's own Status must be 200. With HTTP 200 and
                // another Status, the server's message is shown.
                if (response.code() == 200) {
                    if (response.body().getStatus() == 200 && response.body().getData() != null) {
                        // Names are added in list order, so spinner position n shows
                        // categories.get(n).
                        categories = response.body().getData();
                        List<String> names = new ArrayList<>();
                        for (SpecialityReportTypeResponse.DataBean type : categories) {
                            names.add(type.getType());
                        }
                        sp_hr_category.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, names));
                    } else {
                        Utils.customMessage(getActivity(), response.body().getMessage());
                    }
                } else {
                    Utils.customMessage(getActivity(), "Something went wrong.");
                }
            }

            @Override
            public void onFailure(Call<SpecialityReportTypeResponse> call, Throwable t) {
                hideProgressDialog();
                // Network errors and timeouts show the time-out dialog. Categories stays as it
                // was.
                Utils.timeOutDialog(getActivity(), false);
            }
        });
    }

    /**
     * Relies on isValidate: a loaded category list, a selected position and non-null attachment
     * bytes.
     */
    private void save() {
        SpecialityReportTypeResponse.DataBean category = categories.get(sp_hr_category.getSelectedItemPosition());
        // The file goes in a form part named "AttachmentFilePath", carrying the display name as
        // its filename and the resolved MIME type.
        MultipartBody.Part file = MultipartBody.Part.createFormData("AttachmentFilePath", attachmentName,
                RequestBody.create(MediaType.parse(attachmentType != null ? attachmentType : "application/octet-stream"), attachment));
        showProgressDialog();
        // Arguments are positional and must follow the service method's parameter order.
        // NationalId is sent twice, and the category's ID (as text) and its type name are sent
        // apart from each other.
        Call<SaveHealthRecordResponse> call = Utils.getWebService(getActivity()).SavePatientHealthRecord(
                text(m_config.NationalId), text(m_config.SelectedFullName),
                text(et_hr_description.getText().toString().trim()), text(et_hr_date.getText().toString().trim()),
                text(et_hr_remark.getText().toString().trim()), text(String.valueOf(category.getID())),
                text(m_config.NationalId), file, text(category.getType()));
        call.enqueue(new Callback<SaveHealthRecordResponse>() {
            @Override
            public void onResponse(Call<SaveHealthRecordResponse> call, Response<SaveHealthRecordResponse> response) {
                // Logs the reply body serialized as JSON.
                Log.e("SaveHealthRecord", "onResponse: " + new GsonBuilder().create().toJson(response.body()));
                hideProgressDialog();
                // HTTP 200 with Status 200 shows the message and leaves the screen. HTTP 200 with
                // another Status shows the message and stays. HTTP 404 and other codes get fixed
                // messages.
                if (response.code() == 200) {
                    if (response.body().getStatus() == 200) {
                        Utils.customMessage(getActivity(), response.body().getMessage());
                        // Back to the list, which reloads in its onResume.
                        getFragmentManager().popBackStack();
                    } else {
                        Utils.customMessage(getActivity(), response.body().getMessage());
                    }
                } else if (response.code() == 404) {
                    Utils.customMessage(getActivity(), "Data not found");
                } else {
                    Utils.customMessage(getActivity(), "Something went wrong.");
                }
            }

            @Override
            public void onFailure(Call<SaveHealthRecordResponse> call, Throwable t) {
                hideProgressDialog();
                Utils.timeOutDialog(getActivity(), false);
            }
        });
    }
}
