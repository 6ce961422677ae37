/*
 * Shows an exam page bundled in the app's assets in a WebView with JavaScript on, under two
 * buttons that each ask for confirmation before acting. Refresh makes the loaded page reload
 * itself, and exit finishes the activity in place of the ignored back key.
 */
package com.free.L_101_400_F

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

class DEMO : AppCompatActivity() {
    // Back navigation is disabled; the exit button closes the screen instead.
    override fun onBackPressed() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.demo)

        val webView: WebView = findViewById(R.id.webDM)
        val btnBack: ImageButton = findViewById(R.id.btnBack)
        val btnRefresh: ImageButton = findViewById(R.id.btnRefresh)

        // A bare WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.webViewClient = object : WebViewClient() {}
        webView.settings.javaScriptEnabled = true
        webView.settings.allowFileAccess = true
        webView.loadUrl("file:///android_asset/demo/index.html")

        btnRefresh.setOnClickListener {
            val builder = AlertDialog.Builder(this)
            builder.setTitle("REFRESH")
            builder.setMessage("Refresh the exam contents?")
            // Reapplies the same client and settings, then loads a javascript: URL, which runs the
            // script in the current page so it reloads whatever it is showing instead of going
            // back to the start page.
            builder.setPositiveButton("YES") { dialog, which ->
                webView.webViewClient = object : WebViewClient() {}
                webView.settings.javaScriptEnabled = true
                webView.settings.allowFileAccess = true
                webView.loadUrl("javascript:window.location.reload(true)")
            }
            builder.setNegativeButton("NO") { dialog, which -> }
            val dialog = builder.create()
            dialog.show()
        }

        btnBack.setOnClickListener {
            val builder = AlertDialog.Builder(this)
            builder.setTitle("EXIT")
            builder.setMessage("Are you sure you want to quit?")
            builder.setPositiveButton("QUIT") { dialog, which ->
                finish()
            }
            // Only the positive button acts; the negative buttons here just let the dialog dismiss
            // itself.
            builder.setNegativeButton("CANCEL") { dialog, which -> }
            val dialog = builder.create()
            dialog.show()
        }
    }
}
