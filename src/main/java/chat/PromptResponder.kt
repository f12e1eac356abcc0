package chat

/** The tooltip's prompt repository, under the names its callers use. */
typealias PromptResponder = TextAssistRepository
typealias JalbedorTextRepository = TextAssistRepository
