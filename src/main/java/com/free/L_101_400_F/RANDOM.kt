/*
 * Acts as a menu screen: it starts the ads SDK, requests a banner for the layout's AdView, and
 * wires four buttons that each open one of the RANDOM_R1 to RANDOM_R4 screens. The only state is
 * the listeners set here in onCreate.
 */
package com.free.L_101_400_F

import android.content.Intent
import android.util.Log
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import android.os.Bundle

class RANDOM : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.random)

        // The completion listener is empty, so the banner request below is sent without waiting
        // for initialization to finish.
        MobileAds.initialize(this) {}

        val adView = findViewById<AdView>(R.id.adView)
        val adRequest = AdRequest.Builder().build()

        adView.loadAd(adRequest)
        // loadAd returns before any ad arrives, so this line is logged when the request is sent,
        // not when a banner appears.
        Log.d(TAG, "Banner Ad  was showing.")

        val textView: TextView = findViewById(R.id.textView)

        val btnR1: Button = findViewById(R.id.btnR1)
        val btnR2: Button = findViewById(R.id.btnR2)
        val btnR3: Button = findViewById(R.id.btnR3)
        val btnR4: Button = findViewById(R.id.btnR4)

        // Each button starts a new activity on top of this one, so closing that screen returns
        // here.
        btnR1.setOnClickListener {
            this.startActivity(Intent(this, RANDOM_R1::class.java))
        }

        btnR2.setOnClickListener {
            this.startActivity(Intent(this, RANDOM_R2::class.java))
        }

        btnR3.setOnClickListener {
            this.startActivity(Intent(this, RANDOM_R3::class.java))
        }

        btnR4.setOnClickListener {
            this.startActivity(Intent(this, RANDOM_R4::class.java))
        }
    }

    private val TAG = "Log.d"
}
