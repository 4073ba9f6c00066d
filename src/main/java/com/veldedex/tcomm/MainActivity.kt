/*
 * Activity whose onCreate inflates ActivityMainBinding and sets that binding's root as its content
 * view. Hilt injection reaches it through the generated base class.
 */
package com.veldedex.tcomm

import android.os.Bundle
import com.veldedex.tcomm.databinding.ActivityMainBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts the main navigation graph; its fragments share MainViewModel.
 */
@AndroidEntryPoint(androidx.appcompat.app.AppCompatActivity::class)
class MainActivity : Hilt_MainActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityMainBinding.inflate(layoutInflater).root)
    }
}
