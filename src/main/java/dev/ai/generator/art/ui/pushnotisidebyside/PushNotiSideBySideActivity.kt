package dev.ai.generator.art.ui.pushnotisidebyside

import app.ui.dispatch.BaseComponentActivity

class PushNotiSideBySideActivity : BaseComponentActivity(7) {}
