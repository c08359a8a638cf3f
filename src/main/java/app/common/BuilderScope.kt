package app.common

/** The receiver of a configuration block that sets nothing. */
class BuilderScope
