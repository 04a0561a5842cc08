// Shared by the onboarding pages. The app calls setIAPValues, askQuestion and handleSkip; the
// page asks the app for something by navigating to a command (continue-app[/prefs], purchase/type,
// speak, privacy, terms).
var iap = {};

function send(command) {
  window.location.href = command;
}

function param(name) {
  var match = new RegExp('[?&]' + name + '=([^&#]*)').exec(window.location.search);
  return match ? decodeURIComponent(match[1]) : '';
}

function setIAPValues(key, value, amount) {
  iap[key] = value;
  var field = document.getElementById('price-' + key);
  if (field) {
    field.textContent = String(value).split('b;b')[0];
  }
}

function askQuestion(text) {
  document.getElementById('answer').textContent = text;
}

function handleSkip(from) {
  send('continue-app');
}

function continueApp() {
  send('continue-app/' + encodeURIComponent(document.getElementById('prefs').value));
}

function showPage(pageType) {
  document.getElementById('premium').style.display = pageType === 'change' ? 'none' : '';
  if (pageType === 'change') {
    document.querySelector('h1').textContent = 'Change your preferences';
  }
  if (param('prefs')) {
    document.getElementById('prefs').value = param('prefs');
  }
}
