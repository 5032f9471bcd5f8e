package com.rendavik.app.login;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.rendavik.app.R;
import com.rendavik.app.fragment.LoginFragment;

/**
 * Sign-in again (changed policy details, changed password, failed saved login): the login form
 * in content_frame, with no language step.
 */
public class LoginStepActivity_2 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prelogin);
        // Runs only on first creation. After recreation the fragment manager restores the
        // LoginFragment, and adding one again would stack a second form.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_frame, new LoginFragment()).commit();
        }
    }
}
