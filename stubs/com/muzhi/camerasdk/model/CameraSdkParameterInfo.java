// Stand-in for the muzhi camerasdk library (not served): only what the app calls.
package com.muzhi.camerasdk.model;

import java.io.Serializable;
import java.util.ArrayList;

/** What FilterImageActivity is started with (extra "extra_camerasdk_parameter"). */
public class CameraSdkParameterInfo implements Serializable {
    private int position;
    private boolean filter_image, single_mode = true;
    private ArrayList<String> image_list = new ArrayList<>();

    public int getPosition() { return position; }
    public void setPosition(int position) { this.position = position; }
    public boolean isFilter_image() { return filter_image; }
    public void setFilter_image(boolean filter_image) { this.filter_image = filter_image; }
    public boolean isSingle_mode() { return single_mode; }
    public void setSingle_mode(boolean single_mode) { this.single_mode = single_mode; }
    public ArrayList<String> getImage_list() { return image_list; }
    public void setImage_list(ArrayList<String> image_list) { this.image_list = image_list; }
}
