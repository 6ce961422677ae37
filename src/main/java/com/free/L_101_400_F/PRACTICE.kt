package com.free.L_101_400_F

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds

/**
 * Practice menu: shows a banner ad and opens one of four practice activities.
 */
class PRACTICE : AppCompatActivity() {

    private var TAG: String = "Log.d"
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.practice)

        // 0.Google AdMob
        MobileAds.initialize(this) {}
        val adView = findViewById<AdView>(R.id.adView)
        // Create an ad request.
        val adRequest = AdRequest.Builder().build()
        // Load the AdView with the ad request.
        adView.loadAd(adRequest)
        // Log
        Log.d(TAG, "Banner Ad  was showing.")

        // 1.Find View By ID
        var textView = findViewById<TextView>(R.id.textView)
        // These IDs must exist in R.layout.practice; a missing one comes back null and
        // setOnClickListener then throws.
        var btnP1 = findViewById<Button>(R.id.btnP1)
        var btnP2 = findViewById<Button>(R.id.btnP2)
        var btnP3 = findViewById<Button>(R.id.btnP3)
        var btnP4 = findViewById<Button>(R.id.btnP4)

        // 2.Set Button Function : Start New Activity
        // Each practice activity opens on top of this menu, which stays on the back stack beneath
        // it.
        btnP1.setOnClickListener{ startActivity(Intent(this, PRACTICE_P1::class.java)) }
        btnP2.setOnClickListener{ startActivity(Intent(this, PRACTICE_P2::class.java)) }
        btnP3.setOnClickListener{ startActivity(Intent(this, PRACTICE_P3::class.java)) }
        btnP4.setOnClickListener{ startActivity(Intent(this, PRACTICE_P4::class.java)) }

    }
}
