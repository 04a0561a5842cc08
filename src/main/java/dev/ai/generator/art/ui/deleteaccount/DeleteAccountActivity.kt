package dev.ai.generator.art.ui.deleteaccount

import app.ui.dispatch.BaseComponentActivity

class DeleteAccountActivity : BaseComponentActivity(0) {}
