// Placeholder while the real file is on scripts/excluded-sources.txt (see scripts/android-prep.sh).
package dev.ai.generator.art.ui.premium

class PremiumActivity : app.ui.dispatch.BaseComponentActivity(5)
