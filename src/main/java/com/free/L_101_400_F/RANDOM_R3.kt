/*
 * Shows a quiz page bundled in the app's assets inside a WebView with JavaScript on, and starts
 * loading one interstitial ad in the background as the screen opens. The ad load callback and the
 * exit handler share one nullable field, so the exit path works whether the load succeeded, failed
 * or is still pending. Two image buttons each open a confirm dialog: one reloads the page in
 * place, the other closes the screen and shows the stored ad if one has arrived.
 */
package com.free.L_101_400_F

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class RANDOM_R3 : AppCompatActivity() {
    private var tag = "Log.d"
    /**
     * Written only by the load callback below: set on success and set back to null on failure, so
     * a non-null value means a ready ad.
     */
    private var mInterstitialAd: InterstitialAd? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.random_r3)

        val adRequest = AdRequest.Builder().build()
        val wv: WebView = findViewById(R.id.webR3)
        val btnBack: ImageButton = findViewById(R.id.btnBack)
        val btnRefresh: ImageButton = findViewById(R.id.btnRefresh)

        // A plain WebViewClient keeps link loads inside this WebView instead of passing them to an
        // outside browser.
        wv.webViewClient = object : WebViewClient() {}
        wv.settings.javaScriptEnabled = true
        wv.settings.allowFileAccess = true
        wv.loadUrl("file:///android_asset/03_random/random3/index.html")

        val adUnitId = "ca-app-pub-0000000000000000/0000000000"
        // The load is asynchronous; if the user confirms exit before onAdLoaded runs, the field is
        // still null and no ad is shown.
        InterstitialAd.load(this,adUnitId, adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                // The mInterstitialAd reference will be null until
                // an ad is loaded.
                Log.d(tag, "Interstitial Ad was Loaded.")
                mInterstitialAd = interstitialAd

            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                // Handle the error
                Log.d(tag, "Interstitial Ad was Failed.")
                mInterstitialAd = null

            }
        })

        // YES re-applies the same client and settings, then reloads the current page; NO only
        // closes the dialog.
        btnRefresh.setOnClickListener {
            AlertDialog.Builder(this)
                .setTitle("REFRESH")
                .setMessage("Refresh the exam contents?")
                .setPositiveButton(
                    "YES",
                    DialogInterface.OnClickListener { dialog, which ->
                        wv.webViewClient = object : WebViewClient() {}
                        wv.settings.javaScriptEnabled = true
                        wv.settings.allowFileAccess = true
                        // A javascript: URL runs in the current page instead of navigating away,
                        // so the page reloads its own address and its on-page state starts over.
                        wv.loadUrl("javascript:window.location.reload(true)")
                    }).setNegativeButton(
                    "NO", { dialog, which -> }).create().show()
        }

        btnBack.setOnClickListener {
            AlertDialog.Builder(this)
                .setTitle("EXIT")
                .setMessage("Are you sure you want to quit?")
                .setPositiveButton(
                    "QUIT",
                    DialogInterface.OnClickListener { dialog, which ->
                        finish()
                        // finish() above only asks the activity to close; this handler keeps
                        // running, so the ad check and show still happen after it.
                        if (mInterstitialAd != null) {
                            mInterstitialAd?.show(this)
                            Log.d(tag, "Interstitial Ad was showing.")
                        } else {
                            Log.d(tag, "Interstitial Ad wasn't loaded yet.")
                        }
                    }).setNegativeButton(
                    "CANCEL", { dialog, which -> }).create().show()
        }

    }

    override fun onBackPressed() {
        // Back is disabled; leaving goes through the exit button.
    }
}
