/*
 * Runs the home screen: it starts the mobile ads SDK, loads a banner, and keeps the most recently
 * loaded rewarded ad in mRewardedAd. Four content buttons each open a confirm dialog. Its OK
 * starts the chosen activity, shows the stored rewarded ad when one is present and requests the
 * next one. The demo button opens DEMO with no dialog and also requests an ad. Only the load
 * callbacks and the shared full-screen callback write mRewardedAd, setting it on load and clearing
 * it on load failure, dismissal or a failed show. A separate button opens a store listing through
 * an implicit intent.
 */
package com.free.L_101_400_F

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

class MAIN : AppCompatActivity() {
    /**
     * Single-use slot for a loaded rewarded ad; null means nothing is ready, and a shown ad is
     * cleared by the full-screen callback instead of being shown twice.
     */
    private var mRewardedAd: RewardedAd? = null
    private val TAG = "Log.d"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.main)

        // The completion listener is empty, so the banner and rewarded loads below start without
        // waiting for initialization to finish.
        MobileAds.initialize(this) {}

        // The banner in the layout gets the same AdRequest built here; loadAd returns at once and
        // the ad fills in later.
        val adView = findViewById<AdView>(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
        Log.d(TAG, "Banner Ad  was showing.")

        // Preloads a rewarded ad at startup so one can already be in mRewardedAd when a dialog is
        // first confirmed; the same AdRequest is reused for this and every later load.
        RewardedAd.load(this,"ca-app-pub-0000000000000000/0000000000",adRequest, object : RewardedAdLoadCallback() {
            // A failed load leaves mRewardedAd null, so dialogs confirmed before a later success
            // open their content without an ad.
            override fun onAdFailedToLoad(adError: LoadAdError) {
                Log.d(TAG, "Ad was Failed")
                mRewardedAd = null
            }
            override fun onAdLoaded(rewardedAd: RewardedAd) {
                Log.d(TAG, "Ad was loaded.")
                mRewardedAd = rewardedAd
            }
        })

        // Handed to each rewarded ad just before it is shown.
        val fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdClicked() {
                Log.d(TAG, "Ad was clicked.")
            }
            // Dismissal and a failed show both clear the field, so the next confirmed dialog skips
            // the ad until a newer load lands.
            override fun onAdDismissedFullScreenContent() {
                Log.d(TAG, "Ad dismissed fullscreen content.")
                mRewardedAd = null
            }
            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                Log.e(TAG, "Ad failed to show fullscreen content.")
                mRewardedAd = null
            }
            override fun onAdImpression() {
                Log.d(TAG, "Ad recorded an impression.")
            }
            override fun onAdShowedFullScreenContent() {
                Log.d(TAG, "Ad showed fullscreen content.")
            }
        }

        val textView: TextView = findViewById(R.id.textView)

        val btnDM: Button = findViewById(R.id.btnDM)
        val btnTE: Button = findViewById(R.id.btnTE)
        val btnPE: Button = findViewById(R.id.btnPE)
        val btnRE: Button = findViewById(R.id.btnRE)
        val btnVE: Button = findViewById(R.id.btnVE)
        val btnPAID: Button = findViewById(R.id.btnPAID)

        btnDM.setOnClickListener {
            val intent = Intent(this, DEMO::class.java)
            startActivity(intent)
            // Starting DEMO also requests a fresh rewarded ad, whose result replaces the stored
            // one when it arrives.
            RewardedAd.load(this,"ca-app-pub-0000000000000000/0000000000",adRequest, object : RewardedAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.d(TAG, "Ad was Failed")
                    mRewardedAd = null
                }
                override fun onAdLoaded(rewardedAd: RewardedAd) {
                    Log.d(TAG, "Ad was loaded.")
                    mRewardedAd = rewardedAd
                }
            })
        }

        btnTE.setOnClickListener {
            val intent = Intent(this, TRAINING::class.java)

            val builder = AlertDialog.Builder(this)
            builder.setTitle("Reward Contents")
            builder.setMessage("Available when you watch a Video ad")

            // The content opens whether or not an ad is ready; a null mRewardedAd only skips the
            // ad and logs that it was not ready.
            builder.setPositiveButton("OK") { dialog, which ->
                startActivity(intent)
                Log.d(TAG, "Ad was showing.")
                if (mRewardedAd != null) {
                    // The shared callback is attached before show so that closing or failing to
                    // show this ad clears mRewardedAd.
                    mRewardedAd?.fullScreenContentCallback = fullScreenContentCallback
                    // The reward listener only logs; no reward state is kept, and the content
                    // activity was already started above.
                    mRewardedAd?.show(this, OnUserEarnedRewardListener { rewardItem -> Log.d(TAG, "User earned the reward.") })
                } else {
                    Log.d(TAG, "Rewarded ad wasn't ready yet.")
                }
                // A new load is requested after every OK, whether an ad was shown or not; its
                // result reaches mRewardedAd asynchronously, so an OK pressed before it arrives
                // sees whatever the field holds then.
                RewardedAd.load(this,"ca-app-pub-0000000000000000/0000000000",adRequest, object : RewardedAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        Log.d(TAG, "Ad was Failed")
                        mRewardedAd = null
                    }
                    override fun onAdLoaded(rewardedAd: RewardedAd) {
                        Log.d(TAG, "Ad was loaded.")
                        mRewardedAd = rewardedAd
                    }
                })
            }
            // Cancel does nothing beyond the dialog dismissing itself, so neither the activity nor
            // the ad is started.
            builder.setNegativeButton("Cancel") { dialog, which ->
            }
            val dialog = builder.create()
            dialog.show()
        }

        // Same confirm, show and reload flow as the btnTE handler, but the target is PRACTICE.
        btnPE.setOnClickListener {
            val intent = Intent(this, PRACTICE::class.java)

            val builder = AlertDialog.Builder(this)
            builder.setTitle("Reward Contents")
            builder.setMessage("Available when you watch a Video ad")

            builder.setPositiveButton("OK") { dialog, which ->
                startActivity(intent)
                Log.d(TAG, "Ad was showing.")
                if (mRewardedAd != null) {
                    mRewardedAd?.fullScreenContentCallback = fullScreenContentCallback
                    mRewardedAd?.show(this, OnUserEarnedRewardListener { rewardItem -> Log.d(TAG, "User earned the reward.") })
                } else {
                    Log.d(TAG, "Rewarded ad wasn't ready yet.")
                }
                RewardedAd.load(this,"ca-app-pub-0000000000000000/0000000000",adRequest, object : RewardedAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        Log.d(TAG, "Ad was Failed")
                        mRewardedAd = null
                    }
                    override fun onAdLoaded(rewardedAd: RewardedAd) {
                        Log.d(TAG, "Ad was loaded.")
                        mRewardedAd = rewardedAd
                    }
                })
            }
            builder.setNegativeButton("Cancel") { dialog, which ->
            }
            val dialog = builder.create()
            dialog.show()
        }

        // Same flow again, targeting RANDOM.
        btnRE.setOnClickListener {
            val intent = Intent(this, RANDOM::class.java)

            val builder = AlertDialog.Builder(this)
            builder.setTitle("Reward Contents")
            builder.setMessage("Available when you watch a Video ad")

            builder.setPositiveButton("OK") { dialog, which ->
                startActivity(intent)
                Log.d(TAG, "Ad was showing.")
                if (mRewardedAd != null) {
                    mRewardedAd?.fullScreenContentCallback = fullScreenContentCallback
                    mRewardedAd?.show(this, OnUserEarnedRewardListener { rewardItem -> Log.d(TAG, "User earned the reward.") })
                } else {
                    Log.d(TAG, "Rewarded ad wasn't ready yet.")
                }
                RewardedAd.load(this,"ca-app-pub-0000000000000000/0000000000",adRequest, object : RewardedAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        Log.d(TAG, "Ad was Failed")
                        mRewardedAd = null
                    }
                    override fun onAdLoaded(rewardedAd: RewardedAd) {
                        Log.d(TAG, "Ad was loaded.")
                        mRewardedAd = rewardedAd
                    }
                })
            }
            builder.setNegativeButton("Cancel") { dialog, which ->
            }
            val dialog = builder.create()
            dialog.show()
        }

        // Same flow again, targeting VIRTUAL; every handler shares mRewardedAd, so whichever
        // dialog is confirmed first uses the stored ad.
        btnVE.setOnClickListener {
            val intent = Intent(this, VIRTUAL::class.java)

            val builder = AlertDialog.Builder(this)
            builder.setTitle("Reward Contents")
            builder.setMessage("Available when you watch a Video ad")

            builder.setPositiveButton("OK") { dialog, which ->
                startActivity(intent)
                Log.d(TAG, "Ad was showing.")
                if (mRewardedAd != null) {
                    mRewardedAd?.fullScreenContentCallback = fullScreenContentCallback
                    mRewardedAd?.show(this, OnUserEarnedRewardListener { rewardItem -> Log.d(TAG, "User earned the reward.") })
                } else {
                    Log.d(TAG, "Rewarded ad wasn't ready yet.")
                }
                RewardedAd.load(this,"ca-app-pub-0000000000000000/0000000000",adRequest, object : RewardedAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        Log.d(TAG, "Ad was Failed")
                        mRewardedAd = null
                    }
                    override fun onAdLoaded(rewardedAd: RewardedAd) {
                        Log.d(TAG, "Ad was loaded.")
                        mRewardedAd = rewardedAd
                    }
                })
            }
            builder.setNegativeButton("Cancel") { dialog, which ->
            }
            val dialog = builder.create()
            dialog.show()
        }

        btnPAID.setOnClickListener {
            // An implicit ACTION_VIEW intent lets any installed app that handles the URI open it;
            // startActivity throws ActivityNotFoundException when none does.
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://play.google.com/store/apps/details?id=com.paid.L_101_400_P")
            startActivity(intent)
        }
    }

    /**
     * Reads the reward's amount and type into locals and has no other effect; the three numbered
     * variants below have identical bodies.
     */
    private fun onUserEarnedReward(item: RewardItem) {
        val rewardAmount = item.amount
        val rewardType = item.type
    }

    private fun onUserEarnedReward2(item: RewardItem) {
        val rewardAmount = item.amount
        val rewardType = item.type
    }

    private fun onUserEarnedReward3(item: RewardItem) {
        val rewardAmount = item.amount
        val rewardType = item.type
    }

    private fun onUserEarnedReward4(item: RewardItem) {
        val rewardAmount = item.amount
        val rewardType = item.type
    }
}
