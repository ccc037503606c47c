package com.ellerix.livecrickettv.cricketlive.ipllivecricket.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base class of the app's screens. The progress dialog the screens show lives in
 * PrefsHelper.showProgress / PrefsHelper.hideProgress.
 */
public class BaseAdActivity extends AppCompatActivity {
}
