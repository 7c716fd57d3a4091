/*
 * Drives the face editor's setting tabs under Robolectric on a 360 by 800 dp screen. Each test
 * checks that a choice lands in the shared model holder and in the preview fragment's views.
 * Before each test, openEditor presets the notice flag so no dialog covers the screen, starts
 * MainActivity, taps the add button and takes the nav host's primary fragment as the editor. tab
 * jumps the settings ViewPager2 to a page and fetches that page's fragment by its "f" plus
 * position tag. models and preview are getters, so each use reads the current holder and view.
 * idle advances the main looper by a second between steps so posted work and short delays finish.
 */
package app.faceadd

import com.dallaren.creatorphotowatch.AppReset

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.imagepick.HandImageAdapter
import app.imagepick.ImageAdapter
import com.dallaren.creatorphotowatch.MainActivity
import com.dallaren.creatorphotowatch.R
import com.dallaren.creatorphotowatch.ui.face.FaceAddFragment
import com.dallaren.creatorphotowatch.ui.face.FaceAddFragmentTest.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/** The editor's tabs change the shared models, and the preview follows them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class EditorCoreTest {
    /**
     * Both are set in openEditor before every test and read by the helpers below.
     */
    private lateinit var activity: MainActivity
    private lateinit var editor: FaceAddFragment

    /** Opens the editor on the default face as the app does: My faces, then its add button. */
    @Before
    fun openEditor() {
        // Mode 0 is a private preferences file; commit writes synchronously, so the activity
        // created next already reads the flag.
        RuntimeEnvironment.getApplication().getSharedPreferences("MainActivity", 0).edit()
            .putBoolean("no_show_notice", true).commit()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        activity.findViewById<View>(R.id.fabAdd).performClick()
        idle()
        // The cast throws if the add button led to any destination other than the editor.
        editor = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as FaceAddFragment
    }

    @After
    fun closeKoin() = AppReset.reset()

    /**
     * idleFor runs everything scheduled up to one second ahead, not only tasks due now.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private val models get() = FaceAddFragment.getModelHolderOf(editor)

    /**
     * The preview fragment is found by tag in the editor's child manager; !! fails the test if it
     * is not there.
     */
    private val preview get() = editor.childFragmentManager.findFragmentByTag("FacePreviewFragment")!!.requireView()

    private fun tab(position: Int): View {
        val settings = editor.childFragmentManager.findFragmentByTag("FaceSettingFragment")!!
        // smoothScroll false jumps straight to the page; the idle after it lets the adapter create
        // and attach the page fragment before it is looked up by tag.
        settings.requireView().findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(position, false)
        idle()
        return settings.childFragmentManager.findFragmentByTag("f$position")!!.requireView()
    }

    /** Binds the tile at position as the grid does and taps its image. */
    @Suppress("UNCHECKED_CAST")
    private fun tapTile(tab: View, position: Int) {
        // Off-screen tiles have no view holder in the list, so a new holder of view type 0 is
        // created and bound here; it is never attached, so only the listeners set while binding
        // respond to the click on child 0.
        val list = tab.findViewById<RecyclerView>(R.id.imageList)
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val holder = adapter.onCreateViewHolder(list, 0).also { adapter.onBindViewHolder(it, position) }
        (holder.itemView as ViewGroup).getChildAt(0).performClick()
        idle()
    }

    @Test
    fun backgroundChosenInImageTabIsThePreviewsImage() {
        val imageTab = tab(0)
        val tiles = imageTab.findViewById<RecyclerView>(R.id.imageList)
        // The cast fails if the tile at that position has not been laid out.
        fun tile(position: Int) = tiles.findViewHolderForAdapterPosition(position) as ImageAdapter.ImageViewHolder
        // Tapping 2, then 3, then 2 again checks that the last choice wins and that the border
        // moves back: tile 2 ends VISIBLE and tile 3 GONE.
        for (position in listOf(2, 3, 2)) {
            tile(position).imageView.performClick()
            idle()
        }
        // By this assertion, tile 2 of the image tab stands for bg/26.png.
        assertEquals("file:///android_asset/bg/26.png", models.imageData.value!!.image)
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(tile(2).borderView.visibility, tile(3).borderView.visibility))

        // Switching the tab off hides the preview's image container as INVISIBLE, not GONE.
        imageTab.findViewById<SwitchCompat>(R.id.enable).isChecked = false
        idle()
        assertEquals(View.INVISIBLE, preview.findViewById<View>(R.id.containerImage).visibility)
    }

    @Test
    fun handSetAndMarkerReachThePreviewAndTheSave() {
        val sets = tab(1).findViewById<RecyclerView>(R.id.imageList)
        // The hand tab offers exactly two sets.
        assertEquals(2, sets.adapter!!.itemCount)
        val tile = sets.findViewHolderForAdapterPosition(0) as HandImageAdapter.HandImageViewHolder
        // a path that does not load leaves the grey placeholder instead of the set's hands
        waitUntil { tile.hourImage.drawable is BitmapDrawable && tile.minuteImage.drawable is BitmapDrawable }
        (sets.findViewHolderForAdapterPosition(1) as HandImageAdapter.HandImageViewHolder).hourImage.performClick()
        idle()
        // Set 1 is tapped first and set 0 last, so the selection has to move back; only set 0's
        // border stays visible.
        tile.hourImage.performClick()
        idle()
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(0, 1).map {
            (sets.findViewHolderForAdapterPosition(it) as HandImageAdapter.HandImageViewHolder).borderImage.visibility })
        // By these assertions, set 0 is the pair hand/5/hh.png and hand/5/mm.png.
        assertEquals("file:///android_asset/hand/5/hh.png", models.handData.value!!.hh)
        assertEquals("file:///android_asset/hand/5/mm.png", models.handData.value!!.mm)
        // The preview loads the hand images asynchronously, so the test polls until both
        // ImageViews hold bitmaps.
        waitUntil { preview.findViewById<ImageView>(R.id.hhImage).drawable is BitmapDrawable
                && preview.findViewById<ImageView>(R.id.mmImage).drawable is BitmapDrawable }

        val markerTab = tab(2)
        // The marker switch is turned on before the tile is tapped, and the preview's marker
        // container is then expected to be visible.
        markerTab.findViewById<SwitchCompat>(R.id.enable).isChecked = true
        tapTile(markerTab, 1)
        // By this assertion, tile 1 of the marker tab stands for marker/360_modern.png.
        assertEquals("file:///android_asset/marker/360_modern.png", models.markerData.value!!.marker)
        assertEquals(View.VISIBLE, preview.findViewById<View>(R.id.containerMarker).visibility)

        // The neutral button of the save dialog starts the save; the wait ends only when My faces
        // is back and its list shows exactly one face, and the ?. calls cover the moments before
        // that list view exists.
        shadowOf(activity).clickMenuItem(R.id.action_save)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        waitUntil { activity.findViewById<RecyclerView>(R.id.photoRecyclerView)?.adapter?.itemCount == 1 }
    }

    @Test
    fun handSwitchAndAmbientBoxAreNeverBothOff() {
        val handTab = tab(1)
        // Order matters: the switch is turned on, the ambient box unticked, and only then the
        // switch turned off; the tab must re-tick ambient so that the model has showAmbient true
        // while isShow is false.
        handTab.findViewById<SwitchCompat>(R.id.enable).isChecked = true
        handTab.findViewById<CheckBox>(R.id.cbAmbient).isChecked = false
        handTab.findViewById<SwitchCompat>(R.id.enable).isChecked = false
        idle()
        assertTrue(handTab.findViewById<CheckBox>(R.id.cbAmbient).isChecked)
        assertTrue(models.handData.value!!.showAmbient && !models.handData.value!!.isShow!!)
    }

    @Test
    fun pickedImageIsCroppedIntoTheBackground() {
        // Tile 0 of the image tab does not pick a bundled image; it starts a GET_CONTENT request
        // for a result.
        tapTile(tab(0), 0)
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)

        val picked = File(activity.cacheDir, "picked.png")
        // A bundled background is copied into the cache dir to act as the file the picker
        // returned.
        activity.assets.open("bg/28.png").use { input -> picked.outputStream().use { input.copyTo(it) } }
        // The result is delivered as if the picker had answered with a file Uri.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        idle()

        // The model's image has to become a file Uri in a PhotoWatch_maker folder, a new file
        // rather than the picked one in the cache dir.
        val background = File(Uri.parse(models.imageData.value!!.image).path!!)
        assertTrue(background.exists() && background.parentFile!!.name == "PhotoWatch_maker")
    }
}
