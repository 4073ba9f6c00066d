// Stand-in for the datastore-preferences alpha API Context.createDataStore(name): only what TComm
// calls. It hands on to the served androidx.datastore 1.0.0.
package androidx.datastore.preferences

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences

/** DataStore allows one active instance per file, so each file keeps its first instance. */
private val dataStores = mutableMapOf<String, DataStore<Preferences>>()

/**
 * The preferences DataStore kept in the file named after [name] in the app's datastore folder.
 */
fun Context.createDataStore(name: String): DataStore<Preferences> {
    val file = applicationContext.preferencesDataStoreFile(name)
    return synchronized(dataStores) {
        dataStores.getOrPut(file.absolutePath) { PreferenceDataStoreFactory.create(produceFile = { file }) }
    }
}
