// Stand-in for the muzhi camerasdk library (not served): the filter editor returns the images unchanged.
package com.muzhi.camerasdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.muzhi.camerasdk.model.CameraSdkParameterInfo;

/** Started with "extra_camerasdk_parameter"; answers RESULT_OK with the same paths under "image_list". */
public class FilterImageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CameraSdkParameterInfo info = (CameraSdkParameterInfo) getIntent().getSerializableExtra("extra_camerasdk_parameter");
        if (info != null) setResult(RESULT_OK, new Intent().putStringArrayListExtra("image_list", info.getImage_list()));
        finish();
    }
}
