/*
 * Displays the bundled page virtual/index.html in a WebView and adds an interstitial ad plus
 * confirmation dialogs for refreshing and quitting. onCreate sets up the WebView and starts an
 * asynchronous ad load. The load callback stores the ad in mInterstitialAd or clears it. The
 * refresh dialog reloads the page currently displayed. The quit dialog finishes the activity and
 * shows the ad only if loading has already succeeded. onBackPressed is overridden empty, so the
 * system back key is ignored and the on-screen back button is the exit defined here.
 */
package com.free.L_101_400_F

import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class VIRTUAL : AppCompatActivity() {

    /**
     * Every log line here shares this tag.
     */
    private val TAG = "Log.d"
    /**
     * Remains null until onAdLoaded supplies an ad and is reset to null if loading fails; the quit
     * handler reads it to decide whether to show anything.
     */
    private var mInterstitialAd: InterstitialAd? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.virtual)

        //広告読み込み
        val adRequest: AdRequest = AdRequest.Builder().build()


        /** Webに遷移　*********************************************************************************************** */
        val webView: WebView = findViewById(R.id.webVE)
        val btnBack: ImageButton = findViewById(R.id.btnBack)
        val btnRe: ImageButton = findViewById(R.id.btnRefresh)

        // Installing a WebViewClient makes links tapped in the page load inside this WebView
        // rather than in an outside browser.
        webView.webViewClient = object : WebViewClient() {}
        val webSettings = webView.settings
        // JavaScript is enabled so the page's scripts run; the flags are stored on webView's
        // settings and persist across later loads.
        webSettings.javaScriptEnabled = true

        webSettings.allowFileAccess = true

        webView.loadUrl("file:///android_asset/virtual/index.html")



// ***コモン　****************************************************************************************************** */
        //InterstitialAd loading
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest, object : InterstitialAdLoadCallback() {
            // On failure the field is left null, so quitting only writes a log line.
            override fun onAdFailedToLoad(adError: LoadAdError) {
                Log.d(TAG, "Interstitial Ad was Failed.")
                mInterstitialAd = null
            }
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                Log.d(TAG, "Interstitial Ad was Loaded.")
                mInterstitialAd = interstitialAd
            }
        })
        // Refresh is confirmed through a YES/NO dialog; NO simply closes it.
        btnRe.setOnClickListener{
            //アラート　ダイアログ設定 *********************************************************************************************
            //更新確認ダイアログ表示
            val alertDialog = androidx.appcompat.app.AlertDialog.Builder(this)
            alertDialog.setTitle("REFRESH")
            alertDialog.setMessage("Refresh the exam contents?")
            alertDialog.setPositiveButton("YES") { dialogInterface: DialogInterface?, which: Int ->
                //更新
                webView.webViewClient = object : WebViewClient() {}
                val webSettings = webView.settings
                webSettings.javaScriptEnabled = true

                // Only JavaScript is set again before this reload, and file access keeps the value
                // set in onCreate because the settings object is the same; the javascript: URL
                // reloads the document currently shown.
                webView.loadUrl("javascript:window.location.reload(true)")
            }
            alertDialog.setNegativeButton("NO") { dialogInterface: DialogInterface?, which: Int -> }
            alertDialog.create().show()
        }


        //戻るボダンを押した場合
        btnBack.setOnClickListener {
            //アラート　ダイアログ設定 *********************************************************************************************
            //戻るボタンを押した場合の処理内容
            val alertDialog = androidx.appcompat.app.AlertDialog.Builder(this)
            alertDialog.setTitle("EXIT")
            alertDialog.setMessage("Are you sure you want to quit?")
            // QUIT finishes the activity first and then, in the same handler, shows the
            // interstitial if one has loaded.
            alertDialog.setPositiveButton("QUIT") {dialog: DialogInterface?, which: Int ->
                finish()
                //遷移先
                if (mInterstitialAd != null) {
                    // Runs only when an ad was stored by the load callback; otherwise the else
                    // branch logs and the activity just closes.
                    mInterstitialAd?.show(this)
                    Log.d(TAG, "Interstitial Ad was showing.")
                } else {
                    Log.d(TAG, "Interstitial Ad wasn't loaded yet.")
                }

            }

            //「CANCEL」を押した場合の処理内容
            alertDialog.setNegativeButton("CANCEL") {dialogInterface: DialogInterface?, which: Int ->
            }
            // The dialog does nothing until a button is chosen; dismissing it another way keeps
            // the activity open.
            alertDialog.create().show()

        }

    }

    //戻るボタンの無効化
    override fun onBackPressed() {

    }


}
