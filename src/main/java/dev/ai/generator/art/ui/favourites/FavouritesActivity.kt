package dev.ai.generator.art.ui.favourites

import app.ui.dispatch.BaseComponentActivity
import app.gradient.StatusBarStyler

class FavouritesActivity : BaseComponentActivity(1) {
    lateinit var themeManager: StatusBarStyler
}
