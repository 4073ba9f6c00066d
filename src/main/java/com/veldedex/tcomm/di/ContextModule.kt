package com.veldedex.tcomm.di

import android.content.Context
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface ContextModule {

    /**
     * The ViewModels' assisted factories take a plain Context: the application's.
     */
    @Binds
    fun bindContext(@ApplicationContext context: Context): Context
}
