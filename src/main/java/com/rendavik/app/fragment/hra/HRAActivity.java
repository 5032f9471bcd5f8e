/*
 * Hosts the HRA questionnaire and controls how the user may leave it. The exit button asks for
 * confirmation before it returns to HomeActivity. Back only leaves while the first questionnaire
 * page is in the content frame. onCreate also stores the mandatory-note layout in a static field
 * that code outside this activity can reach.
 */
package com.rendavik.app.fragment.hra;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.rendavik.app.R;
import com.rendavik.app.activities.HomeActivity;
import com.rendavik.app.utils.Config;
import com.rendavik.app.utils.Utils;

/**
 * Hosts the HRA questionnaire fragments in R.id.content_frame; the first page is loaded on a first
 * create and the other pages replace it in that container.
 */
public class HRAActivity extends AppCompatActivity {

    private Button btn_exit_hra;
    /**
     * Public and static, so it points at the layout of whichever instance last ran onCreate.
     */
    public static LinearLayout ll_mandatari;
    private TextView tv_mandatory;
    private Fragment mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hra);
        ll_mandatari = findViewById(R.id.ll_mandatari);
        tv_mandatory = findViewById(R.id.tv_mandatory);
        Utils.setVectorForPreLollipop_Text(tv_mandatory, R.drawable.ic_mandatory, this, 0);
        btn_exit_hra = findViewById(R.id.btn_exit_hra);
        btn_exit_hra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder=new AlertDialog.Builder(HRAActivity.this);
                builder.setMessage("Are you sure you want to exit from HRA?").setCancelable(false)
                        .setIcon(R.mipmap.ic_launcher)
                        .setTitle("Rendavik")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Yes starts HomeActivity and then finishes this activity, so the
                                // questionnaire does not stay on the back stack. The transition
                                // override then sets the slide animation for that change.
                                startActivity(new Intent(HRAActivity.this, HomeActivity.class));
                                finish();
                                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            }
                        });
                // A null listener makes No just close the dialog. setCancelable(false) above stops
                // back presses and outside taps from dismissing it.
                builder.setNegativeButton("No",null);
                AlertDialog alertDialog=builder.create();
                alertDialog.show();
            }
        });
        // Loads the first questionnaire page on a first create; a re-created activity keeps the
        // page the fragment manager restores.
        if (savedInstanceState == null) {
            Config.slideFragment(new GeneralQuestionnaireFragment_1(), "", getSupportFragmentManager(),
                    R.id.content_frame, "2");
        }
    }

    @Override
    public void onBackPressed() {
        // The current page is looked up on every back press, because pages change by replacing the
        // fragment in this container.
        mFragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (mFragment instanceof GeneralQuestionnaireFragment_1) {
            finish();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        } else {
            // On any later page, back shows only this message and never calls the superclass. The
            // user must use the exit button or go through the pages.
            Utils.customMessage(getApplicationContext(), "Please fill HRA ...");
        }
    }
}
