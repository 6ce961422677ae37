/*
 * Displays the third practice page in a WebView with JavaScript enabled, and offers refresh and
 * quit buttons behind confirmation dialogs. Alongside the page load, an interstitial ad is fetched
 * in the background. The fetch callback fills mInterstitialAd, which the quit handler checks, so
 * the ad is shown only when the fetch completed before quitting is confirmed. The system back key
 * is ignored, so the quit dialog is the exit path.
 */
package com.free.L_101_400_F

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

class PRACTICE_P3 : AppCompatActivity() {

    // 0.Google AdMob Interstitial Ad
    private var mInterstitialAd: InterstitialAd? = null
    /**
     * Log tag for each Log.d call in this activity.
     */
    private var TAG: String = "Log.d"

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.practice_p3)

        // 0.Google AdMob Interstitial Ad
        val adRequest = AdRequest.Builder().build()

        // 1.Find View By ID
        var webView = findViewById<WebView>(R.id.webP3)
        var btnBack = findViewById<ImageButton>(R.id.btnBack)
        var btnRefresh = findViewById<ImageButton>(R.id.btnRefresh)

        // 2.Load Webview
        webView.apply {
            // With an empty WebViewClient attached, links opened from the page stay in this
            // WebView instead of going to another app.
            webViewClient = (object : WebViewClient() {})
            settings.javaScriptEnabled = true
            settings.allowFileAccess = true
            // This screen reads the practice3 folder under the practice assets.
            loadUrl("file:///android_asset/02_practice/practice3/index.html")
        }

        // 3.Load Google AdMob Interstitial
        InterstitialAd.load(this,"ca-app-pub-0000000000000000/0000000000", adRequest, object : InterstitialAdLoadCallback() {
            // This is delivered after onCreate finishes. The field holds an ad only after a
            // successful load.
            override fun onAdFailedToLoad(adError: LoadAdError) { Log.d(TAG, "Interstitial Ad was Failed."); mInterstitialAd = null }
            override fun onAdLoaded(interstitialAd: InterstitialAd) { Log.d(TAG, "Interstitial Ad was Loaded."); mInterstitialAd = interstitialAd }
        })

        // 4.Set Refresh Button Function
        btnRefresh.setOnClickListener{
            AlertDialog.Builder(this)
                .setTitle("REFRESH")
                .setMessage("Refresh the exam contents?")
                .setPositiveButton("YES"){ _,_ ->
                    webView.apply {
                        webViewClient = (object : WebViewClient() {})
                        settings.javaScriptEnabled = true
                        settings.allowFileAccess = true
                        // The reload applies to the page currently in the WebView, which may
                        // differ from index.html after navigation.
                        loadUrl("javascript:window.location.reload(true)")
                    }
                }
                .setNegativeButton("NO"){ _,_ -> }
                .create()
                .show()
        }

        // 5.Set Back Button Function
        btnBack.setOnClickListener{
            AlertDialog.Builder(this)
                .setTitle("EXIT")
                .setMessage("Are you sure you want to quit?")
                .setPositiveButton("QUIT"){ _,_
                    ->
                    finish()
                    // When no ad has loaded, the exit still completes and only a log line notes
                    // it.
                    if (mInterstitialAd != null) {
                        mInterstitialAd?.show(this)
                        Log.d(TAG, "Interstitial Ad was showing.")
                    } else { Log.d(TAG, "Interstitial Ad wasn't loaded yet.") }
                }
                .setNegativeButton("CANCEL"){ _,_ -> }
                .create()
                .show()
        }

    }

    // The back key is disabled; leaving goes through the back button's dialog.
    override fun onBackPressed() {
    }
}
