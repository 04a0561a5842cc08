// Placeholder while the real file is on scripts/excluded-sources.txt (see scripts/android-prep.sh).
package dev.ai.generator.art.ui.languageset

class SetLanguageActivity : app.ui.dispatch.BaseComponentActivity(2)
