#!/bin/sh
# Starts the app as its host would, in Robolectric, against the backend stand-in; prints the texts of
# each screen and writes a PNG of it into $BUILD_DIR/screens (README, "Start the app").
#   ./start.sh          nothing signed in: the splash goes to the login SDK
#   ./start.sh TOKEN    the shared-credentials provider answers with TOKEN (e.g. tok-anna, a seeded user)
set -e
cd "$(dirname "$0")"
export BUILD_DIR=${BUILD_DIR:-target-start}
exec ./build.sh -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false \
  -Dshared.token="${1:-}" -Dapp.screens="$PWD/$BUILD_DIR/screens"
