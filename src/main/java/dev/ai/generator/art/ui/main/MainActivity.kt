package dev.ai.generator.art.ui.main

import app.ui.dispatch.BaseComponentActivity
import app.gradient.StatusBarStyler

class MainActivity : BaseComponentActivity(3) {
    lateinit var themeManager: StatusBarStyler
}
