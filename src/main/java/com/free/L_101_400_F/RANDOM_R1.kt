/*
 * Shows the first random exam page from the app's assets in a WebView, with a refresh button and a
 * back button that both act only after a confirmation dialog. An interstitial ad is requested
 * during onCreate. Its callback stores the result in a field, which the exit dialog's QUIT branch
 * checks before showing the ad. The hardware back key is overridden to do nothing, so the exit
 * dialog is the only exit this screen offers.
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

class RANDOM_R1 : AppCompatActivity() {
    /**
     * This field is filled only by a successful load callback and is reset to null on failure. It
     * is read only when QUIT is pressed, so its value at that moment decides whether an ad is
     * shown.
     */
    private var mInterstitialAd: InterstitialAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.random_r1)

        val adRequest = AdRequest.Builder().build()

        val webView: WebView = findViewById(R.id.webR1)
        val btnBack: ImageButton = findViewById(R.id.btnBack);
        val btnRefresh: ImageButton = findViewById(R.id.btnRefresh);
        // With no overrides, this client still keeps navigation inside the WebView rather than
        // opening another app.
        webView.webViewClient = object : WebViewClient() {
            }
        webView.settings.javaScriptEnabled = true
        webView.settings.allowFileAccess = true
        // JavaScript must be enabled before this load, because the refresh dialog later runs a
        // javascript: URL in this page.
        webView.loadUrl("file:///android_asset/03_random/random1/index.html")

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
                        // This runs as script in the current page and reloads it in place; it does
                        // not reload the asset URL given at start.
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
                        // If the request is still pending or has failed, the field is null, so
                        // only a log line is written.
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
     * Property initializers run while the object is built, so this is set before onCreate runs,
     * even though it is declared last.
     */
    private val TAG = "Log.d"
}
