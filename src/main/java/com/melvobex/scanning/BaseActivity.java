package com.melvobex.scanning;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.squareup.otto.Bus;

/**
 * Base of every screen: a layout's toolbar becomes the action bar.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Toolbar mToolbar;
    protected Bus mBus;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        new BaseActivity_ViewBinding(this);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
        }
    }
}
