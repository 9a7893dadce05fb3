/*
 * Groups a call dialog with two nullable countdown timers, replaceable at any time.
 */
package com.mirotro.a30seconds.bean

import android.app.Dialog
import android.os.CountDownTimer

class CallCard(
    var dialog: Dialog,
    var refuseTimer: CountDownTimer?,
    var cardTimer: CountDownTimer?
)
