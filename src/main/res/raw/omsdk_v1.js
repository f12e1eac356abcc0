// Placeholder: the measurement SDK script is not part of the project.
