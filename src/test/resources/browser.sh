#!/bin/sh
# The web browser of the tests (BROWSER, set in pom.xml): records the location it is given.
echo "$1" > target/browser.tmp && mv target/browser.tmp target/browser.url
