package suggestion

/** The tooltip's request (translate, spellcheck, rephrase). */
typealias SuggestionRequest = tooltip.PromptRequest
