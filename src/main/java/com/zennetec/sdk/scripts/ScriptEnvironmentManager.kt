/*
 * Keeps one JavascriptEvaluator per script environment name and routes script evaluation to it. On
 * creation it reads every stored ScriptEntity and resets an evaluator with that entity's script.
 * ensureScriptsLoaded checks storage for a version. When the version is missing, it downloads the
 * files, saves their joined text and resets that environment. The evaluator map is guarded by
 * synchronizing on the map itself. Fire-and-forget subscriptions are held in one
 * CompositeDisposable, which clearAll clears.
 */
package com.zennetec.sdk.scripts

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import javax.inject.Provider
import timber.log.Timber

internal class ScriptEnvironmentManager(
    private val scriptStorageManager: ScriptStorageManager,
    private val javascriptEvaluatorProvider: Provider<JavascriptEvaluator>,
    private val scriptDownloader: Provider<SharedScriptDownloader>
) {

    /**
     * Filled lazily by resetJavascriptEnvironment; an existing entry is reused rather than
     * replaced.
     */
    private val javascriptEvaluators = HashMap<String, JavascriptEvaluator>()

    private val disposables = CompositeDisposable()

    init {
        populateJavascriptEnvironments()
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(EmptyAction, LogErrorConsumer)
            .also {
                disposables.add(it)
            }
    }

    /**
     * Completes without work when storage reports that the environment already holds
     * scriptVersion. Otherwise it runs download, save and reset in that order through
     * VersionCheckMapper.
     */
    fun ensureScriptsLoaded(scriptEnvironment: String, scriptVersion: String?, scriptFilenames: List<String>): Completable {
        return scriptStorageManager.containsScriptsVersion(scriptEnvironment, scriptVersion).flatMapCompletable(VersionCheckMapper(scriptFilenames, scriptEnvironment, scriptVersion))
    }

    fun clearAll() {
        synchronized(javascriptEvaluators) { javascriptEvaluators.clear() }
        scriptStorageManager.clear()
        // clear disposes any startup or reset work still pending, but leaves the
        // CompositeDisposable usable for later adds.
        disposables.clear()
    }

    fun evaluateScript(scriptEnvironment: String, script: String): Single<String> {
        // defer looks the evaluator up at subscribe time, so an environment created after this
        // call but before subscription is still found.
        return Single.defer {
            val javascriptEvaluator = synchronized(javascriptEvaluators) { javascriptEvaluators[scriptEnvironment] }
            javascriptEvaluator?.evaluateJavascript(script) ?: Single.error(Throwable("Evaluating a script when environment is not set"))
        }
    }

    fun hasEnvironment(scriptEnvironment: String) : Boolean {
        return synchronized(javascriptEvaluators) { javascriptEvaluators.containsKey(scriptEnvironment) }
    }

    fun resetEnvironment(scriptEnvironment: String, scripts: String) {

        resetJavascriptEnvironment(scriptEnvironment, scripts)
            .subscribeOn(Schedulers.io())
            .subscribe(EmptyAction, LogResetErrorConsumer)
            .also {
                disposables.add(it)
            }
    }

    /**
     * Lookup and creation happen in one synchronized block, so two resets of a new environment
     * share one evaluator. The reset itself runs outside the lock.
     */
    fun resetJavascriptEnvironment(scriptEnvironment: String, scripts: String) : Completable {
        return Completable.fromAction {
            val javascriptEvaluator = synchronized(javascriptEvaluators) {
                javascriptEvaluators[scriptEnvironment] ?: run {
                    val javascriptEvaluator = javascriptEvaluatorProvider.get()
                    javascriptEvaluators[scriptEnvironment] = javascriptEvaluator
                    javascriptEvaluator
                }
            }
            javascriptEvaluator.resetEnvironment(scripts)
        }
    }

    private fun populateJavascriptEnvironments() : Completable {
        // Each stored row resets its own environment. flatMapCompletable runs these resets
        // together, completes once all have completed, and errors on the first failure.
        return scriptStorageManager.getAllScripts().flattenAsFlowable(ScriptEntityFlattener).flatMapCompletable { scriptEntity -> resetJavascriptEnvironment(scriptEntity.scriptEnvironment, scriptEntity.script) }
    }

    private object LogErrorConsumer : Consumer<Throwable> {
        override fun accept(e: Throwable?) {
            Timber.e(e)
        }
    }

    private object EmptyAction : Action {
        override fun run() {
        }
    }

    private object ScriptEntityFlattener : Function<List<ScriptEntity>, Iterable<ScriptEntity>> {
        override fun apply(scriptEntityList: List<ScriptEntity>): Iterable<ScriptEntity> {
            return scriptEntityList.asIterable()
        }

    }

    private object LogResetErrorConsumer : Consumer<Throwable> {
        override fun accept(e: Throwable?) {
            Timber.e(e)
        }
    }

    // Downloads, stores and loads the scripts unless this version is already stored
    private inner class VersionCheckMapper(private val scriptFilenames: List<String>, private val scriptEnvironment : String, private val scriptVersion: String?) : Function<Boolean, CompletableSource> {
        override fun apply(containsScriptsVersion: Boolean): CompletableSource {
            return if (containsScriptsVersion) {
                Completable.complete()
            } else {
                // The downloaded text is saved first. The Single from saveScripts then supplies
                // the text that is passed to the reset.
                scriptDownloader.get().downloadScripts(scriptFilenames).flatMap(SaveScriptsMapper()).flatMapCompletable(LoadEnvironmentMapper())
            }
        }

        private inner class SaveScriptsMapper : Function<String, SingleSource<String>> {
            override fun apply(scripts: String): SingleSource<String> {
                return scriptStorageManager.saveScripts(scriptEnvironment, scriptVersion, scripts)
            }
        }

        private inner class LoadEnvironmentMapper : Function<String, CompletableSource> {
            override fun apply(scripts: String): CompletableSource {
                return resetJavascriptEnvironment(scriptEnvironment, scripts)
            }

        }
    }
}
