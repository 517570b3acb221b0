package com.torvabex.wbcapsule

import android.app.Activity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.core.content.FileProvider
import androidx.room.Room
import com.google.android.flexbox.FlexboxLayout
import com.torvabex.wbcapsule.domain.room.AppDatabase
import com.torvabex.wbcapsule.model.data.room.CapsuleProductRoom
import com.torvabex.stubs.ShopApiStub
import org.junit.Before
import org.robolectric.Shadows.shadowOf

/** Helpers for tests of the stored capsule. */
abstract class CapsuleAppTest : AppTest() {

    /** The slot types of a capsule, in the order the app builds them. */
    val slotTypes = listOf("shirt", "pants", "boots", "bag", "jumper", "sweater", "blouse", "cardigan",
        "skirt", "jeans", "dress", "scarf", "bag", "footwear", "shoes")

    /** FileProvider keeps the roots it resolved in a static map, but each Robolectric test has its own cache dir. */
    @Before
    fun forgetFileProviderRoots() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    private fun <T> db(block: AppDatabase.() -> T): T {
        val db = Room.databaseBuilder(app, AppDatabase::class.java, "database_3").allowMainThreadQueries().build()
        return try { db.block() } finally { db.close() }
    }

    fun stored(): List<CapsuleProductRoom> = db { capsuleProductDao().getAll() }

    /**
     * Stores a capsule of the stand-in's first gray product per slot, so both bag slots hold one
     * product; the slots are gray but the second bag is [BAG2] and the shirt [shirtColor].
     */
    fun seedCapsule(shirtColor: Int = GRAY): List<ShopApiStub.Product> {
        val picked = slotTypes.map { stub.products(it, "gray").first() }
        db {
            picked.forEachIndexed { i, p ->
                val links = (1..p.pics()).map { "http://127.0.0.1:${stub.port()}/img/${p.id()}/$it.jpg" }
                val color = when { p.type() == "shirt" -> shirtColor; i == 12 -> BAG2; else -> GRAY }
                kotlinx.coroutines.runBlocking {
                    capsuleProductDao().insert(CapsuleProductRoom(p.id(), p.pics(), links, p.type(), color))
                }
            }
        }
        return picked
    }

    fun cards(activity: Activity): FlexboxLayout = activity.findViewById(R.id.flexbox)

    /** Clicks [anchor], then taps the item [id] of the popup menu it opens (an appcompat PopupMenu). */
    fun tapPopup(anchor: View, id: Int) {
        anchor.performClick()
        idle()
        val content = shadowOf(app).latestPopupWindow.contentView
        val list = content as? ListView ?: (content as ViewGroup).getChildAt(0) as ListView
        val index = (0 until list.adapter.count).first { (list.adapter.getItem(it) as MenuItem).itemId == id }
        list.performItemClick(list, index, 0)
        idle()
    }

    companion object {
        val GRAY = 0xff808080.toInt()
        val BAG2 = 0xff909090.toInt()
    }
}
