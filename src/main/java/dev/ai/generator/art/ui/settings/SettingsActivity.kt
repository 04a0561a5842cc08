package dev.ai.generator.art.ui.settings

import app.ui.dispatch.BaseComponentActivity

class SettingsActivity : BaseComponentActivity(8) {}
