/*
 * Profile screen that shows the user's name, mobile number, email and national id from the
 * ConfigurationParameter singleton and lets the user set a profile photo. While it lives it shows
 * HomeActivity's static back link and sets the toolbar title to "Welcome". onDestroy puts the
 * user's name back under that title. A tap on the add-photo icon leads to a permission request,
 * then a camera/gallery picker. onActivityResult then decodes the returned image, scales it so its
 * longer side is 800 pixels and shows it in profile_image.
 */
package com.rendavik.app.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.rendavik.app.R;
import com.rendavik.app.activities.HomeActivity;
import com.rendavik.app.utils.ConfigurationParameter;
import com.rendavik.app.utils.Utils;

public class ProfileFragment extends Fragment {

    /**
     * Request codes that tell apart the results arriving in onActivityResult and
     * onRequestPermissionsResult; 25 must match the check there.
     */
    public static final int PICK_FROM_CAMERA = 1;
    public static final int PICK_FROM_GALLERY = 2;
    public static final int PERMISSION_REQUEST_CODE = 25;
    private ImageView imgSelected;
    private ImageView iv_add_photo;
    private ImageView profile_image;
    private TextView tv_UserName,tv_mobileno,tv_Email,tv_MemberCode;
    ConfigurationParameter m_config;
    /**
     * Kept so the inflated layout stays reachable after onCreateView returns.
     */
    View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_profile, container, false);
        m_config = ConfigurationParameter.getInstance();
        // Touches HomeActivity's static views, so HomeActivity must have set them before this
        // fragment inflates.
        HomeActivity.tv_BackLink.setVisibility(View.VISIBLE);
        HomeActivity.mToolBarTextView.setText("Welcome");
        tv_MemberCode = rootView.findViewById(R.id.tv_MemberCode);
        tv_mobileno = rootView.findViewById(R.id.tv_mobileno);
        tv_Email = rootView.findViewById(R.id.tv_Email);

        tv_UserName = rootView.findViewById(R.id.tv_UserName);
        tv_UserName.setText(m_config.SelectedFullName);
        tv_mobileno.setText(m_config.SelectedMobileNo);
        tv_Email.setText(m_config.SelectedEmailID);
        tv_MemberCode.setText(m_config.NationalId);


        iv_add_photo = rootView.findViewById(R.id.iv_add_photo);
        profile_image = rootView.findViewById(R.id.profile_image);

        iv_add_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPermission();
            }
        });
        return rootView;

    }
    @Override
    public void onDestroy() {
        // The toolbar title becomes two lines, "Welcome" and then the full name.
        HomeActivity.mToolBarTextView.setText("Welcome \n"+m_config.SelectedFullName);
        super.onDestroy();
    }
    private void getPermission() {
        // From Marshmallow on, permissions are always requested; the picker opens from the result callback
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            filePickerProfile();
        } else {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result, READ_EXTERNAL_STORAGE, is checked. If read is granted and the
        // camera is denied, the picker still opens.
        if (requestCode == PERMISSION_REQUEST_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            filePickerProfile();
        } else {
            Utils.customMessage(getActivity(), "Please allow  permissions !");
            // The superclass call is made only when the picker is not opened.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
    public void filePickerProfile() {
        final CharSequence[] options = {"Take Photo", "Choose from Gallery", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Add Profile Photo");
        builder.setItems(options, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int item) {
                // Choices are matched by label text, so any change to the options array must be
                // mirrored in these comparisons.
                if (options[item].equals("Take Photo")) {
                    try {
                        Intent takePicture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        takePicture.putExtra(MediaStore.EXTRA_OUTPUT, MediaStore.Images.Media.EXTERNAL_CONTENT_URI.getPath());
                        startActivityForResult(takePicture, PICK_FROM_CAMERA);

                    } catch (Exception e) {
                        // If launching the camera throws, for example when no app handles the
                        // intent, this asks for permissions under code 200. That reply fails the
                        // code-25 check in onRequestPermissionsResult and shows the "Please allow
                        // permissions" message.
                        permissionASK();
                    }
                } else if (options[item].equals("Choose from Gallery")) {
                    Intent intent = new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setType("image/*");
                    startActivityForResult(Intent.createChooser(intent, "Select File"), PICK_FROM_GALLERY);


                } else if (options[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();

    }
    private void permissionASK() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (getActivity().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED && getActivity().checkSelfPermission(Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_DENIED) {
                // Asks only when both read storage and camera are denied; if either is granted,
                // nothing happens.
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 200);
            }
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so the only gate for the camera branch is a non-null Intent.
        // The bitmap comes from the "data" extra, and any failure is printed and leaves the image
        // unchanged.
        if (requestCode == PICK_FROM_CAMERA) {
            if (data != null) {
                try {
                    Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                    Bitmap img = getResizedBitmap(bitmap, 800);
                    profile_image.setImageBitmap(img);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == PICK_FROM_GALLERY) {
            try {
                // The picked content URI is turned into a file path through the DATA column and
                // then decoded from disk. Any failure, including a null Intent or cursor, is
                // swallowed and the old image stays.
                Uri selectedImage = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = getActivity().getContentResolver().query(selectedImage,
                        filePathColumn, null, null, null);
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                String picturePath = cursor.getString(columnIndex);
                cursor.close();
                Bitmap img = BitmapFactory.decodeFile(picturePath);
                Bitmap resizedBitmap = getResizedBitmap(img, 800);
                profile_image.setImageBitmap(resizedBitmap);
            } catch (Exception e) {
            }
        }
    }
    /**
     * The longer side is scaled to maxSize and the aspect ratio kept; small images are scaled up
     * as well. A null image also falls into the empty catch, leaving both sizes at 0.
     */
    public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = 0, height = 0;
        try {
            width = image.getWidth();
            height = image.getHeight();
            float bitmapRatio = (float) width / (float) height;
            // With maxSize 800, a 1600x1200 image has a ratio of 1.333, so it becomes 800x600. A
            // 1200x1600 image (ratio 0.75) takes the else branch and becomes 600x800. A square
            // image has a ratio of exactly 1, also goes to else, and becomes 800x800.
            if (bitmapRatio > 1) {
                width = maxSize;
                // The int cast truncates, so 1000x333 (ratio 3.003) gives a height of 266, not
                // 266.4.
                height = (int) (width / bitmapRatio);
            } else {
                height = maxSize;
                width = (int) (height * bitmapRatio);
            }
        } catch (Exception e) {
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }
}
