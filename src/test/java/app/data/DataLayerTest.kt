/*
 * Each test builds a fresh in-memory Room database, a repository on it, a preferences holder and a
 * fake content API. It then drives sync, save or capture and checks what the database and
 * repository report. The fake records each requested version and language, which is how the tests
 * tell a download from a skip. Chains that hop to the main looper go through run(), and direct
 * queries are moved to the io scheduler and awaited.
 */
package app.data

import android.app.Application
import android.os.Looper
import androidx.room.EmptyResultSetException
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.animal.repository.AnimalListSaver
import app.animal.repository.AnimalRepository
import app.animal.repository.AnimalRepositoryDeps
import app.animal.repository.AnimalSyncer
import app.aws.signing.AnimalApi
import app.context.AppContextHolder
import app.taxonomy.AnimalClass
import app.taxonomy.AnimalSize
import app.taxonomy.RedListStatus
import art.teamlab.forest.db.AppDatabase
import art.teamlab.forest.model.api.Animal
import art.teamlab.forest.model.api.ContentsVersion
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.observers.TestObserver
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/**
 * The data layer on a real (in-memory) Room database: content sync, loading with counts, the capture count.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataLayerTest {

    /**
     * a1 has every field plus an unknown extra object. a2 has a null note, no isBoid, no
     * bodyWeight and an unrecognised iucnStatus, so one list covers full, missing and unknown
     * values.
     */
    private val animalsJson = """[
      {"animalId":"a1","name":"Fox","category":"mammalian","zone":"land","size":"small","isBoid":true,
       "thumbnailImageURL":"t1","thumbnailShadowImageURL":"ts1","imageURL":"i1","shadowImageURL":"s1",
       "effectImageURL":"e1","animationFileURL":"an1","mapImageUrl":"m1","iucnStatus":"EN","bodyWeight":"5 kg",
       "extra":{"ignored":[1,2]}},
      {"animalId":"a2","name":"Gull","note":null,"category":"birds","zone":"sea","size":"large",
       "thumbnailImageURL":"t2","thumbnailShadowImageURL":"ts2","imageURL":"i2","shadowImageURL":"s2",
       "effectImageURL":"e2","animationFileURL":"an2","mapImageUrl":"m2","iucnStatus":"??"}
    ]"""

    /** The content API's animal list, read through the app's Moshi adapters; counts the downloads. */
    private inner class ListApi : AnimalApi {
        /**
         * An entry is appended when getAnimalList is called, before its Single is subscribed, so
         * it counts requests.
         */
        val calls = mutableListOf<Pair<String, String>>()
        private val adapter: JsonAdapter<List<Animal>> = Moshi.Builder().build()
            .adapter(Types.newParameterizedType(List::class.java, Animal::class.java))

        override fun getContentsVersion(): Single<ContentsVersion> = Single.just(ContentsVersion("v1"))

        override fun getAnimalList(contentsVersion: String, lang: String): Single<List<Animal>> {
            calls += contentsVersion to lang
            // fromCallable parses only on subscription, so each download reads the JSON afresh.
            return Single.fromCallable { adapter.fromJson(animalsJson)!! }
        }
    }

    private lateinit var db: AppDatabase
    private lateinit var api: ListApi
    private lateinit var repository: AnimalRepository
    private lateinit var prefs: AppContextHolder

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // A new database per test keeps captures and versions from leaking between tests.
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
        api = ListApi()
        repository = AnimalRepository(api, db)
        prefs = AppContextHolder(context)
    }

    @After
    fun tearDown() = db.close()

    /** Runs a Completable whose steps hop to the main looper, idling that looper until it ends. */
    private fun run(completable: Completable) {
        val observer: TestObserver<Void> = completable.test()
        // Waits 5 ms for a terminal event; if none arrives, it runs what is queued on the main
        // looper and repeats until the chain completes or fails.
        while (!observer.awaitTerminalEvent(5, TimeUnit.MILLISECONDS)) shadowOf(Looper.getMainLooper()).idle()
        // An error also ends the loop, and this assertion then fails the test.
        observer.assertComplete()
    }

    private fun sync(remoteVersion: String) {
        // subscribeOn(io) keeps the query off the test's main thread, where Room refuses database
        // access by default.
        val local = db.tertiaryDao.queryContentsVersion().map(FirstContentsVersionMapper)
            .subscribeOn(Schedulers.io()).blockingGet()
        run(AnimalSyncer(AnimalRepositoryDeps(api, db, repository, prefs)).apply(Pair(local, ContentsVersion(remoteVersion))))
    }

    /**
     * Returns every stored version row, so a single-entry list shows the old version was replaced.
     */
    private fun storedVersions() = db.tertiaryDao.queryContentsVersion()
        .subscribeOn(Schedulers.io()).blockingGet().map { it.contentsVersion }

    @Test
    fun syncStoresAnimalsVersionAndLocale_thenLoadsThemWithCounts() {
        sync("v1")

        assertEquals(listOf("v1" to "en"), api.calls)
        assertEquals(listOf("v1"), storedVersions())
        // The stored locale is en-US, while the language sent to the API was en.
        assertEquals("en-US", prefs.currentLocale())
        val animals = repository.loadAnimals().blockingGet()
        assertEquals(listOf("a1", "a2"), animals.map { it.id })
        val fox = animals[0]
        assertEquals(AnimalClass.MAMMALIAN, fox.category)
        assertEquals(AnimalSize.SMALL, fox.size)
        assertEquals(RedListStatus.ENDANGERED, fox.iucnCategory)
        assertTrue(fox.isBoid)
        assertEquals("5 kg", fox.bodyWeight)
        assertEquals(0, fox.caughtCount)
        // isBoid absent → false; an unknown red-list code → null
        assertFalse(animals[1].isBoid)
        assertNull(animals[1].iucnCategory)
    }

    @Test
    fun syncSkipsTheDownloadOnlyWhenVersionAndLocaleBothMatch() {
        sync("v1")
        // Same version and same locale, so there is no second download and calls stays at 1.
        sync("v1")
        assertEquals(1, api.calls.size)

        sync("v2")
        assertEquals("v2" to "en", api.calls.last())
        assertEquals(listOf("v2"), storedVersions())

        // Changing only the locale forces the third download, and the sync sets the locale back to
        // en-US.
        prefs.setLocale("ja-JP")
        sync("v2")
        assertEquals(3, api.calls.size)
        assertEquals("en-US", prefs.currentLocale())
        // the list was replaced, not appended
        assertEquals(2, repository.loadAnimals().blockingGet().size)
    }

    @Test
    fun captureCountsFromNoneToOneToTwo() {
        // Saves the list directly without a version check, so the capture tests start from two
        // uncaught animals.
        run(AnimalListSaver(repository).apply(api.getAnimalList("v1", "en").blockingGet()))

        // Each capture returns the updated animal: a2 goes from 0 to 1 to 2 while a1 stays at 0.
        val first = repository.captureAnimal("a2").blockingGet()
        assertEquals("a2", first.id)
        assertEquals(1, first.caughtCount)
        assertEquals(2, repository.captureAnimal("a2").blockingGet().caughtCount)

        val counts = repository.loadAnimals().blockingGet().associate { it.id to it.caughtCount }
        assertEquals(mapOf("a1" to 0, "a2" to 2), counts)
    }

    @Test
    fun captureOfAnAnimalNotInTheListFails() {
        run(AnimalListSaver(repository).apply(api.getAnimalList("v1", "en").blockingGet()))

        // Room's Rx Single queries signal EmptyResultSetException when no row matches, so the
        // unknown id ends in that error.
        repository.captureAnimal("zz").test().awaitDone(5, TimeUnit.SECONDS)
            .assertError(EmptyResultSetException::class.java)
    }
}
