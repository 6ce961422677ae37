/*
 * Menu screen that loads a banner ad and opens one of four training screens, each from its own
 * button. Each screen starts as a new activity above this one, so when a training screen finishes,
 * the user comes back to this menu.
 */
package com.free.L_101_400_F

import android.content.Intent
import android.util.Log
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds

class TRAINING : AppCompatActivity() {
    private var tag = "Log.d"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.training)

        // The completion callback is empty, so the banner request below is sent without waiting
        // for initialization to finish.
        MobileAds.initialize(this) {}
        val adView: AdView = findViewById(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
        // Logged right after the request is sent, not when the banner actually arrives.
        Log.d(tag, "Banner Ad  was showing.")

        val textView: TextView = findViewById(R.id.textView)
        val btnT1: Button = findViewById(R.id.btnT1)
        val btnT2: Button = findViewById(R.id.btnT2)
        val btnT3: Button = findViewById(R.id.btnT3)
        val btnT4: Button = findViewById(R.id.btnT4)

        // This menu stays in the back stack below the started screen.
        btnT1.setOnClickListener {
            startActivity(Intent(this, TRAINING_T1::class.java))
        }

        btnT2.setOnClickListener {
            startActivity(Intent(this, TRAINING_T2::class.java))
        }

        btnT3.setOnClickListener {
            startActivity(Intent(this, TRAINING_T3::class.java))
        }

        btnT4.setOnClickListener {
            startActivity(Intent(this, TRAINING_T4::class.java))
        }


    }
}
