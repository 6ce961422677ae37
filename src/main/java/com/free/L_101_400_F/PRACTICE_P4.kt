/*
 * Shows a local HTML practice page from the app's assets in a WebView, with a refresh button and a
 * back button that both act only after a confirmation dialog. While the page loads, an
 * interstitial ad is requested. The load callback stores the ad in a field, and the QUIT branch of
 * the exit dialog shows it if it has arrived by then. The hardware back key is overridden to do
 * nothing, so the exit dialog is the only exit this screen offers.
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

class PRACTICE_P4 : AppCompatActivity() {
    /**
     * Null until the load callback below succeeds, and set back to null if loading fails; only the
     * QUIT handler reads it.
     */
    private var mInterstitialAd: InterstitialAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.practice_p4)

        val adRequest = AdRequest.Builder().build()

        val webView: WebView = findViewById(R.id.webP4)
        val btnBack: ImageButton = findViewById(R.id.btnBack);
        val btnRefresh: ImageButton = findViewById(R.id.btnRefresh);
        // An empty WebViewClient keeps link navigation inside this WebView instead of handing the
        // URL to another app.
        webView.webViewClient = object : WebViewClient() {
            }
        // The refresh dialog depends on JavaScript staying enabled, since its reload is a
        // javascript: URL.
        webView.settings.javaScriptEnabled = true
        webView.settings.allowFileAccess = true
        webView.loadUrl("file:///android_asset/02_practice/practice4/index.html")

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
                        // A javascript: URL runs in the page currently shown, so this reloads
                        // whatever page is open now, which may not be the asset page loaded at
                        // start.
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
                        // The ad may still be loading or may have failed; in either case quitting
                        // only closes the screen and writes a log line.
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
     * It is declared below onCreate but is set when the object is built, so it already holds its
     * value when the callbacks and click handlers log.
     */
    private val TAG = "Log.d"
}
