/*
 * Shows the second random exam page from the app's assets in a WebView. Refresh and back both go
 * through confirmation dialogs. The interstitial ad is requested once in onCreate and kept in a
 * field by its load callback. Choosing QUIT in the exit dialog finishes the screen and shows that
 * ad if it has loaded. The hardware back key is overridden to do nothing, so the exit dialog is
 * the only exit this screen offers.
 */
package com.free.L_101_400_F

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

class RANDOM_R2 : AppCompatActivity() {
    /**
     * This field stays null until the ad arrives and returns to null if loading fails. Only the
     * QUIT handler reads it, so whether an ad shows depends on timing.
     */
    private var mInterstitialAd: InterstitialAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.random_r2)

        val adRequest = AdRequest.Builder().build()

        val webView: WebView = findViewById(R.id.webR2)
        val btnBack: ImageButton = findViewById(R.id.btnBack);
        val btnRefresh: ImageButton = findViewById(R.id.btnRefresh);
        // Setting a client, even an empty one, makes links open within this WebView instead of in
        // another app.
        webView.webViewClient = object : WebViewClient() {
            }
        webView.settings.javaScriptEnabled = true
        webView.settings.allowFileAccess = true
        // JavaScript is turned on before this load because the refresh handler later relies on
        // running a javascript: URL.
        webView.loadUrl("file:///android_asset/03_random/random2/index.html")

        //Interstitial
        InterstitialAd.load(this,"ca-app-pub-0000000000000000/0000000000", adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                Log.d(TAG, "Interstitial Ad was Failed.")
                mInterstitialAd = null
            }

            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                Log.d(TAG, "Interstitial Ad was Loaded.")
                mInterstitialAd = interstitialAd
            }
        })

        btnRefresh.setOnClickListener {
            val builder: AlertDialog.Builder = AlertDialog.Builder(this)
            builder.setTitle("REFRESH")
                .setMessage("Refresh the exam contents?")
                .setPositiveButton("YES",
                    DialogInterface.OnClickListener { dialog, which ->
                        webView.webViewClient = object : WebViewClient() {
                        }
                        webView.settings.javaScriptEnabled = true
                        webView.settings.allowFileAccess = true
                        // The script runs in the page currently displayed, so refresh reloads that
                        // page rather than the asset URL loaded in onCreate.
                        webView.loadUrl("javascript:window.location.reload(true)")
                    })
                .setNegativeButton("NO",
                    DialogInterface.OnClickListener { dialog, which -> })
                .create().show()
        }

        btnBack.setOnClickListener {
            val builder: AlertDialog.Builder = AlertDialog.Builder(this)
            builder.setTitle("EXIT")
                .setMessage("Are you sure you want to quit?")
                .setPositiveButton("QUIT",
                    DialogInterface.OnClickListener { dialog, which ->
                        this.finish()
                        // A null field means the ad is still loading or failed; then nothing is
                        // shown and only a log line marks the case.
                        if (mInterstitialAd != null) {
                            mInterstitialAd?.show(this)
                            Log.d(TAG, "Interstitial Ad was showing.")
                        } else {
                            Log.d(TAG, "Interstitial Ad wasn't loaded yet.")
                        }
                    })
                .setNegativeButton("CANCEL",
                    DialogInterface.OnClickListener { dialog, which -> })
                .create().show()
        }
    }

    // The hardware back key is ignored; leaving goes through the exit dialog.
    override fun onBackPressed() {
    }

    /**
     * This is set during construction, before onCreate runs, so the logging in the callbacks above
     * can use it.
     */
    private val TAG = "Log.d"
}
