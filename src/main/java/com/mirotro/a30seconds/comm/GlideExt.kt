package com.mirotro.a30seconds.comm

import android.widget.ImageView

/*
 * description：Glide Extensions
 */
fun ImageView.load(){
}
