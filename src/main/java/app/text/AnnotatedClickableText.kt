package app.text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.TextUnit

/** The consent screen's fine print: the text as it is given (its strings carry no link targets). */
@Composable
fun AnnotatedClickableText(text: String, modifier: Modifier = Modifier, fontSize: TextUnit = TextUnit.Unspecified) {
    Text(text, modifier, fontSize = fontSize)
}
